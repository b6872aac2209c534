/*
 * Each status string appears twice, in SerializedName for Gson and in value for query parameters,
 * and the two must stay equal.
 */
package sc.stamp.appmaker.data.type

import com.google.gson.annotations.SerializedName

/**
 * toString gives the API value, so Retrofit sends it as is in a query parameter.
 */
enum class UserCouponStatus(val value: String) {
    @SerializedName("available")
    AVAILABLE("available"),

    @SerializedName("used")
    USED("used"),

    @SerializedName("expired")
    EXPIRED("expired");

    override fun toString(): String = value
}

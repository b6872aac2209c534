/*
 * Maps the gender strings in JSON to constants through SerializedName.
 */
package sc.stamp.appmaker.data.type

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("male")
    MALE,

    @SerializedName("female")
    FEMALE,

    @SerializedName("other")
    OTHER,
}

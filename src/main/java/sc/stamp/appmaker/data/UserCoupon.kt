package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName
import java.util.Date
import sc.stamp.appmaker.data.type.UserCouponStatus

/**
 * A coupon given to the member, with its state of use.
 */
data class UserCoupon(
    val id: String,
    val title: String,
    val description: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val status: UserCouponStatus = UserCouponStatus.AVAILABLE,
    @SerializedName("expires_at")
    val expiresAt: Date? = null,
    @SerializedName("used_at")
    val usedAt: Date? = null,
)

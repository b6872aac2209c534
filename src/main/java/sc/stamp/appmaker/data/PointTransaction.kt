package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One change of the point balance: points earned (positive) or spent (negative).
 */
data class PointTransaction(
    val description: String,
    val points: Int,
    @SerializedName("occurred_at")
    val occurredAt: Date,
) {
    /**
     * Signed and grouped by thousands, for example "+1,200" or "-50".
     */
    val pointsAsString: String
        get() = if (points > 0) "+%,d".format(points) else "%,d".format(points)
}

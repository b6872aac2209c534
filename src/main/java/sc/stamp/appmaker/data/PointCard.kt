/*
 * JSON model of the member's point card, with an optional rank that has a name and a description.
 */
package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The member's point card: its barcode number, point balance and rank.
 */
data class PointCard(
    val name: String?,
    val code: String,
    val points: Int,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("expires_at")
    val expiresAt: Date? = null,
    val rank: Rank? = null,
    val description: String? = null,
) {
    /**
     * A rank's name is required; its description may be absent.
     */
    data class Rank(
        val name: String,
        val description: String?,
    )
}

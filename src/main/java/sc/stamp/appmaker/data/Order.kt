package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One of the member's orders.
 */
data class Order(
    val id: String,
    val title: String,
    @SerializedName("ordered_at")
    val orderedAt: Date,
)

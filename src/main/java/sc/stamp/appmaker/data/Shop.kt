/*
 * JSON model of a shop: its name, optional address, coordinates, and optional phone, site, image
 * and hours.
 */
package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

data class Shop(
    val name: String,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val phone: String? = null,
    val url: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("business_hours")
    val businessHours: String? = null,
)

package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

/**
 * One row of the "others" menu: a titled link.
 */
data class OtherItem(
    val title: String,
    val link: String?,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
)

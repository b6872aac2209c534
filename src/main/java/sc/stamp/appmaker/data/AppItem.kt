package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName
import sc.stamp.appmaker.data.type.AppItemType

/**
 * One item of the app's main navigation, as the app's settings list them.
 */
data class AppItem(
    val type: AppItemType,
    val title: String,
    val link: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
)

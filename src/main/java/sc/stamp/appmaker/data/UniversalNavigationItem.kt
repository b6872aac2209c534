/*
 * JSON model of a toolbar item whose type chooses a web view, an external browser or an in-app
 * screen for its link.
 */
package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

/**
 * A toolbar item: what it opens, and its icon, given either as a URL or as a drawable resource.
 */
data class UniversalNavigationItem(
    val title: String?,
    val type: Type,
    val link: String?,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @Transient
    val iconResourceId: Int? = null,
) {
    enum class Type {
        @SerializedName("web_view")
        WebView,

        @SerializedName("external_browser")
        ExternalBrowser,

        @SerializedName("screen")
        Screen,
    }
}

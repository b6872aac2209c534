/*
 * The SerializedName values are the strings the JSON uses. Renaming a constant leaves the wire
 * format unchanged, but editing a value stops that value from matching.
 */
package sc.stamp.appmaker.data.type

import com.google.gson.annotations.SerializedName

/**
 * The kind of screen an app item (a bottom navigation tab or a toolbar item) opens.
 */
enum class AppItemType {
    @SerializedName("home")
    HOME,

    @SerializedName("coupon")
    COUPON,

    @SerializedName("shop")
    SHOP,

    @SerializedName("message")
    MESSAGE,

    @SerializedName("barcode_card")
    BARCODE_CARD,

    @SerializedName("web_view")
    WEB_VIEW,

    @SerializedName("others")
    OTHERS,
}

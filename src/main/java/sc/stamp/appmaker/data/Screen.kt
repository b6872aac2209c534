/*
 * JSON model of a screen built on the server as a list of components. Type says which of a
 * component's nullable fields matters, and Target names the app screen that a link opens.
 */
package sc.stamp.appmaker.data

import com.google.gson.annotations.SerializedName

/**
 * A screen built from components on the server, shown by the component screen.
 */
data class Screen(
    val id: String,
    val title: String?,
    val components: List<Component>?,
) {
    /**
     * One part of a screen: HTML text in [html], an [article] card, a heading in [title], or a link
     * titled [title] to one of the app's screens, [target].
     */
    data class Component(
        val type: Type,
        val title: String?,
        val html: String?,
        val article: Article?,
        val target: Target?,
    )

    enum class Type {
        /**
         * SerializedName fixes each constant's JSON form, so renaming a constant leaves parsing
         * unchanged.
         */
        @SerializedName("html") Html,
        @SerializedName("article") Article,
        @SerializedName("heading") Heading,
        @SerializedName("link") Link,
    }

    enum class Target {
        /**
         * Gson reads a target string that is not listed here as null.
         */
        @SerializedName("account") Account,
        @SerializedName("auth") Auth,
        @SerializedName("barcode_card") BarcodeCard,
        @SerializedName("coupon_history") CouponHistory,
        @SerializedName("coupon_list") CouponList,
        @SerializedName("messages") Messages,
        @SerializedName("order") Order,
        @SerializedName("point_transaction") PointTransaction,
        @SerializedName("promo_code_input") PromoCodeInput,
        @SerializedName("shops") Shops,
        @SerializedName("user_promotion") UserPromotion,
    }
}

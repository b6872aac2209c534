/*
 * Wraps the callbacks of the others screen in named classes that implement the function types, so
 * each can be passed wherever that function type is expected; every invoke just forwards to the
 * wrapped handler.
 */
package sc.stamp.appmaker.template.ui.others

import sc.stamp.appmaker.data.OtherItem
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.UserCoupon

/** Opens an item of the others menu. */
class OtherItemClickAction(private val handler: (OtherItem) -> Unit) : (OtherItem) -> Unit {
    /**
     * These are plain classes, so equality is by instance: two wrappers of the same handler are
     * not equal.
     */
    override fun invoke(item: OtherItem) = handler(item)
}

/** Uses a coupon shown on the others screen. */
class CouponUseAction(private val handler: (UserCoupon) -> Unit) : (UserCoupon) -> Unit {
    override fun invoke(coupon: UserCoupon) = handler(coupon)
}

/** Opens the link in the others screen's footer (the open-source licences). */
class FooterLinkAction(private val handler: () -> Unit) : () -> Unit {
    override fun invoke() = handler()
}

/** Runs a fixed menu entry of the others screen. */
class MenuItemClickAction(private val handler: () -> Unit) : () -> Unit {
    override fun invoke() = handler()
}

/** Opens a point card. */
class PointCardActionLambda(private val handler: (PointCard) -> Unit) : (PointCard) -> Unit {
    override fun invoke(card: PointCard) = handler(card)
}

/** An action row of the others screen: a label that runs [onClick]. */
class OthersAction(val label: String, val onClick: () -> Unit)

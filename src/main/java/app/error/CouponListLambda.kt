/*
 * Holds the arguments for one of three composables and calls it again when invoke receives a
 * composer: kind 0 draws ElementCouponStyle, kind 1 draws the content of a CouponCardView, and
 * every other kind draws PointCardItem. Fields are stored untyped and cast back in invoke, so the
 * values must match what the kind expects or a ClassCastException follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coupon.CouponCardView
import kotlin.jvm.functions.Function2
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.model.composablehtml.css.CssStyle
import androidx.compose.ui.text.AnnotatedString
import sc.stamp.appmaker.template.ui.others.PointCardActionLambda
import sc.stamp.appmaker.template.ui.others.PointCardItem

class CouponListLambda : Function2<Composer?, Int, Unit> {
    private val item: Any?
    private val data: Any?
    private val modifier: Any?
    private val changed: Int
    private val kind: Int

    /**
     * The caller picks kind; for kind 0 item is an AnnotatedString and data a CssStyle, and for
     * kind 1 item is a CouponCardView and data a UserCoupon.
     */
    constructor(item: Any?, data: Any?, modifier: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.item = item
        this.data = data
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Sets kind 3, which matches neither 0 nor 1 and so falls to the PointCardItem branch; the
     * action is kept in data.
     */
    constructor(card: PointCard, modifier: Modifier, action: PointCardActionLambda, changed: Int) {
        this.kind = 3
        this.item = card
        this.data = action
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer?, p2: Int) {
        // Computed once for all branches: the stored flags with bit 0 forced on.
        val updated = updateChangedFlags(changed or 0x1)
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> ElementCouponStyle(
                item as AnnotatedString,
                data as CssStyle,
                modifier as Modifier,
                composer,
                updated
            )
            1 -> (item as CouponCardView).Content(
                data as UserCoupon,
                modifier as Modifier,
                composer,
                updated
            )
            else -> PointCardItem(
                item as PointCard,
                modifier as Modifier,
                data as PointCardActionLambda,
                composer,
                updated
            )
        }
    }
}

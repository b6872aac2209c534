/*
 * Recompose callback for a menu item. It keeps the OthersComponents instance, the text, the click
 * action, the modifier and the changed flags, and calls MenuItem on that instance when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.promo.coupon

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.template.ui.others.MenuItemClickAction
import sc.stamp.appmaker.template.ui.others.OthersComponents

/**
 * Replays OthersComponents.MenuItem with the arguments its constructor captured.
 */
class PromoSectionLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * Held as Any? and cast back in invoke; the constructor stores an OthersComponents here, a
     * String in second and a MenuItemClickAction in third.
     */
    val first: Any?
    val modifier: Modifier
    val second: Any?
    val third: Function<*>
    val changed: Int

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured changed value, with its lowest bit set, is
        // used instead.
        val updatedFlags = updateChangedFlags(changed or 1)
        (first as OthersComponents).MenuItem(
            second as String,
            third as MenuItemClickAction,
            modifier,
            composer,
            updatedFlags
        )
    }

    constructor(section: OthersComponents, text: String, item: MenuItemClickAction, modifier: Modifier, changed: Int) : super(2) {
        kind = 0
        first = section
        second = text
        third = item
        this.modifier = modifier
        this.changed = changed
    }
}

package app.promo.coupon

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import m0.f0_2
import m0.h0_2
import sc.stamp.appmaker.template.ui.others.MenuItemClickAction
import sc.stamp.appmaker.template.ui.others.OthersComponents

/**
 * One class replays two different calls. Kind 1 replays f0_2.c and kind 0 replays
 * OthersComponents.MenuItem. What first, second and third hold depends on which constructor ran,
 * so the casts in invoke must match it.
 */
class PromoSectionLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val first: Any?
    val modifier: Modifier
    val second: Any?
    val third: Function<*>
    val changed: Int

    constructor(holder: h0_2, modifier: Modifier, content: Function2<*, *, *>, footer: Function2<*, *, *>, changed: Int) : super(2) {
        kind = 1
        first = holder
        this.modifier = modifier
        second = content
        third = footer
        this.changed = changed
    }

    override fun invoke(composer: Composer, flags: Int) {
        // Kind is fixed by the constructor, and any nonzero value takes the f0_2.c branch.
        if (kind != 0) {
            f0_2.c(
                first as h0_2,
                modifier,
                second as Function2<*, *, *>,
                third as Function2<*, *, *>,
                composer,
                updateChangedFlags(changed or 1)
            )
        } else {
            val updatedFlags = updateChangedFlags(changed or 1)
            (first as OthersComponents).MenuItem(
                second as String,
                third as MenuItemClickAction,
                modifier,
                composer,
                updatedFlags
            )
        }
    }

    /**
     * This constructor always sets kind 0, so invoke casts first to OthersComponents, second to
     * String and third to MenuItemClickAction.
     */
    constructor(section: OthersComponents, text: String, item: MenuItemClickAction, modifier: Modifier, changed: Int) : super(2) {
        kind = 0
        first = section
        second = text
        third = item
        this.modifier = modifier
        this.changed = changed
    }
}

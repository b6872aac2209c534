/*
 * Lazy-list item content that draws the OtherItem at the given index as a full-width clickable
 * row, followed by a full-width divider. The click handler is remembered in its composition slot
 * and rebuilt only when the callback or the item changes. The enabled flag is passed unchanged to
 * the row.
 */
package app.promo.coupon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.call
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.OtherItem
import sc.stamp.appmaker.template.ui.others.OtherItemClickAction
import sc.stamp.appmaker.template.ui.others.OthersComponents

class OtherItemsListItem(
    val items: List<OtherItem>,
    val enabled: Boolean,
    onClick: OtherItemClickAction
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    val onClick: Function1<OtherItem, Unit> = onClick

    override fun invoke(receiver: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var flags = flags
        // If the caller left the receiver's change bits empty, they are filled from
        // composer.changed: 4 when the receiver changed, 2 when it did not.
        if ((flags and 14) == 0) {
            flags = flags or if (composer.changed(receiver)) 4 else 2
        }
        // The index is handled the same way: 32 when it changed, 16 when it did not.
        if ((flags and 112) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the flags, masked with 731, equal 146 and the composer is
        // skipping.
        if ((flags and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]

            val modifier = Modifier.fillMaxWidth(1.0f)

            composer.startReplaceableGroup(-305909100)
            val onClick = this.onClick
            val clickKey = composer.changed(onClick) or composer.changed(item)
            var clickAction = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (clickKey || clickAction == Composer.Empty) {
                clickAction = ItemClickLambda(onClick, 3, item)
                composer.updateRememberedValue(clickAction)
            }
            val onItemClick = clickAction as Function0<Unit>
            composer.endReplaceableGroup()

            val clickableModifier = modifier.clickable(onClick = onItemClick)

            OthersComponents.OtherItemRow(item, enabled, clickableModifier, composer, 3072)

            Divider(
                Modifier.fillMaxWidth(1.0f),
                0L,
                0.0f,
                0.0f,
                composer,
                390,
                10
            )
        }
    }
}

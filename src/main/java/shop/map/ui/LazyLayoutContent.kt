/*
 * Captures one ActionButton call, with its components receiver, text, click handler, modifier and
 * changed flags, so that a composer can run that exact call again. The file-wide suppression
 * allows the call to updateChangedFlags, which the Compose runtime keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shop.map.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes the captured composable with its arguments when its scope restarts
internal class LazyLayoutContent : Function2<Composer, Int, Unit> {
    private val kind: Int
    private val target: Any
    private val argument: Any
    private val lambda: Function0<*>
    private val modifier: Modifier
    private val changed: Int

    constructor(
        components: ShopMapComponents,
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) {
        // kind picks the branch in invoke, and this constructor, the only one, sets it to 0.
        kind = 0
        target = components
        argument = text
        lambda = onClick
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Setting the lowest bit before updateChangedFlags gives fresh flags for the
                // rerun. The flags argument of invoke is not used.
                val localChanged = updateChangedFlags(changed or 1)
                (target as ShopMapComponents).ActionButton(
                    argument as String,
                    lambda as () -> Unit,
                    modifier,
                    composer,
                    localChanged
                )
            }
        }
    }
}

/*
 * Repeats a DisposableLifecycleEffect call with the stored event callback whenever invoke receives
 * a composer, forcing bit 0 of changed before updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle

class LifecycleEffectRestartLambda(
    private val changed: Int,
    private val content: Function1<Lifecycle.Event, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        DisposableLifecycleEffect(content, composer, updateChangedFlags(changed or 0x1))
    }
}

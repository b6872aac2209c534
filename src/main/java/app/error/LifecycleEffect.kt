/*
 * Runs a DisposableEffect keyed on the current LifecycleOwner and hands it the owner and a State
 * that holds content. Events therefore reach the newest handler without restarting the effect, and
 * only a new owner restarts it. The body is skipped when the flags show content unchanged and the
 * composer is skipping.
 */
package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import app.ui.call
import app.ui.callFor
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@OptIn(InternalComposeApi::class)
fun DisposableLifecycleEffect(
    content: Function1<Lifecycle.Event, Unit>,
    composer: Composer,
    changed: Int,
) {
    val groupComposer = composer.startRestartGroup(125271760)
    // Example: flags 0 with new content give 4, which fails the skip test. Unchanged content gives
    // 2, which allows skipping.
    val restartable = if ((changed and 0xe) == 0) {
        changed or (if (groupComposer.changed(content)) 4 else 2)
    } else {
        changed
    }
    // Masking with 11 keeps bits 0, 1 and 3, and only a result of exactly 2 can skip. Example:
    // changed 1 becomes 3, and 3 and 11 is 3, so a set lowest bit always runs the body.
    if ((restartable and 11) != 2 || !groupComposer.skipping) {
        val state = groupComposer.callFor { rememberUpdatedState(content) }
        val owner = groupComposer.consume(LocalLifecycleOwner)
        groupComposer.call { DisposableEffect(owner, LifecycleEffectLambda(owner, state as MutableState<(Lifecycle.Event) -> Unit>) as DisposableEffectScope.() -> DisposableEffectResult) }
    } else {
        groupComposer.skipToGroupEnd()
    }
    // The restart passes the caller's original flags, not the computed ones.
    groupComposer.endRestartGroup()?.updateScope(LifecycleEffectRestartLambda(changed, content) as (Composer, Int) -> Unit)
}

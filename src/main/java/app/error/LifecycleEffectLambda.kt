/*
 * Acts as the body of a disposable effect: it registers an observer built from state on owner and
 * returns a DisposeAction that removes that observer again.
 */
package app.error

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.functions.Function1

class LifecycleEffectLambda(
    private val owner: LifecycleOwner,
    private val state: MutableState<(Lifecycle.Event) -> Unit>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleObserverLambda(0, state)
        owner.lifecycle.addObserver(observer)
        // The same observer instance goes to DisposeAction kind 0, so removeObserver undoes
        // exactly this registration.
        return DisposeAction(owner, 0, observer)
    }
}

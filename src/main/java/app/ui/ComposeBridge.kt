/*
 * Extensions and wrappers for code that holds a Composer explicitly. call and callFor run a
 * composable lambda by handing it this composer and changed through ComposeCalls, which casts it
 * to a plain function type. The named wrappers forward positional arguments to
 * ComposeCalls.compiled, which finds the library's static method by reflection. Spacer and
 * stringResource instead wrap the ordinary composable in call or callFor. The formatted
 * stringResource turns null format arguments into empty strings.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Runs a composable lambda from decompiled code that holds a [Composer]. */
fun Composer.call(changed: Int = 0, content: @Composable () -> Unit) {
    // The lambda gets this composer and changed as its only arguments and its result is dropped;
    // use callFor when the value is needed.
    ComposeCalls.invoke0<Any?>(content, this, changed)
}

/** Same, for composables that return a value (stringResource, remember, measure policies, …). */
fun <T> Composer.callFor(changed: Int = 0, content: @Composable () -> T): T =
    ComposeCalls.invoke0(content, this, changed)

/** Runs a composable lambda with one receiver or parameter, e.g. `@Composable RowScope.() -> Unit`. */
fun <P> Composer.call(p1: P, changed: Int = 0, content: @Composable P.() -> Unit) {
    // p1 is passed first, then this composer and changed, matching the three-argument function
    // ComposeCalls.invoke1 casts to.
    ComposeCalls.invoke1<Any?>(content, p1, this, changed)
}

// A Kotlin cast to a function type checks the arity, which a ComposableLambda reports as 2 whatever
// its shape; this cast leaves the check to the JVM.
@Suppress("UNCHECKED_CAST")
fun <T> Any.seenAs(): T = this as T



/** Material's `Text` in its compiled form: text, its 16 other parameters, composer, changed flags, default mask. */
fun Text(vararg args: Any?) = ComposeCalls.compiled("androidx.compose.material.TextKt", "Text", *args)

/** Material's `Divider` in its compiled form: modifier, color, thickness, start indent, composer, changed flags, default mask. */
fun Divider(vararg args: Any?) = ComposeCalls.compiled("androidx.compose.material.DividerKt", "Divider", *args)

/** Material's `Scaffold` in its compiled form: its 17 parameters, content, composer, then the flags. */
fun Scaffold(vararg args: Any?) = ComposeCalls.compiled("androidx.compose.material.ScaffoldKt", "Scaffold", *args)

/** `Spacer` called with the composer of decompiled code. */
fun Spacer(modifier: Modifier, composer: Composer) = composer.call { androidx.compose.foundation.layout.Spacer(modifier) }

/** `stringResource` called with the composer of decompiled code. */
fun stringResource(id: Int, composer: Composer): String = composer.callFor { androidx.compose.ui.res.stringResource(id) }

/** `stringResource` with format arguments, called with the composer of decompiled code. */
fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
    composer.callFor { androidx.compose.ui.res.stringResource(id, *formatArgs.map { it ?: "" }.toTypedArray()) }

/** The app's `ConfirmDialog` in its compiled form: its 8 parameters, composer, changed flags, default mask. */
fun ConfirmDialog(vararg args: Any?) = ComposeCalls.compiled("app.error.ConfirmDialogKt", "ConfirmDialog", *args)

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable lambda from decompiled code that holds a [Composer]. */
fun Composer.call(changed: Int = 0, content: @Composable () -> Unit) {
    ComposeCalls.invoke0<Any?>(content, this, changed)
}

/** Same, for composables that return a value (stringResource, remember, measure policies, …). */
fun <T> Composer.callFor(changed: Int = 0, content: @Composable () -> T): T =
    ComposeCalls.invoke0(content, this, changed)

/** Runs a composable lambda with one receiver or parameter, e.g. `@Composable RowScope.() -> Unit`. */
fun <P> Composer.call(p1: P, changed: Int = 0, content: @Composable P.() -> Unit) {
    ComposeCalls.invoke1<Any?>(content, p1, this, changed)
}

/** A decompiled `Function2<Composer, Int, Unit>` seen as the `@Composable () -> Unit` it is. */
@Suppress("UNCHECKED_CAST")
fun Function2<Composer, Int, Unit>.asComposable(): @Composable () -> Unit = this as (@Composable () -> Unit)

/** A decompiled `Function3<P, Composer, Int, Unit>` seen as the `@Composable P.() -> Unit` it is. */
@Suppress("UNCHECKED_CAST")
fun <P> Function3<P, Composer, Int, Unit>.asComposable(): @Composable P.() -> Unit = this as (@Composable P.() -> Unit)

/*
 * Wraps Compose content as a fragment's view, inside the app's Scaffold.
 */
package theme

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/** A fragment's view: [content] in the app's [Scaffold], disposed with the view's lifecycle. */
fun Fragment.scaffoldView(content: @Composable () -> Unit): View = ComposeView(requireContext()).apply {
    // Disposes the composition when the fragment's view tree is destroyed, not when the fragment
    // itself is.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    // Null colours and typography mean theme colours and default text styles, with a light base
    // outside preview.
    setContent { Scaffold(null, false, false, null, content) }
}

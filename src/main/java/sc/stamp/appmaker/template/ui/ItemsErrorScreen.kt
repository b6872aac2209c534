/*
 * Puts a full-screen Compose error screen over the activity's content, tagged ERROR_SCREEN so the
 * next call can find it again and only one exists at a time. Retry works through the activity view
 * model's items state, and the error view model's copy and log-out events are collected while the
 * screen is shown.
 */
package sc.stamp.appmaker.template.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.error.ErrorScreen
import app.error.ErrorViewModel
import app.error.LogoutAction
import helpers.createViewModelFactory
import sc.stamp.appmaker.template.R
import theme.Scaffold
import util.errorMessage

private const val ERROR_SCREEN = "items_error_screen"

/**
 * While the app's items fail to load, the error screen covers the shell: retry loads them again,
 * log-out restarts the shell logged out. A null [error] takes the screen away.
 */
fun TemplateActivity.showItemsError(error: Throwable?) {
    // Any earlier screen is removed first, even when a new one follows, so screens never stack.
    window.decorView.findViewWithTag<View>(ERROR_SCREEN)?.let { (it.parent as ViewGroup).removeView(it) }
    if (error == null) return
    // Scoped to the activity, so repeated calls share one ErrorViewModel and its flows.
    val model = ViewModelProvider(this, createViewModelFactory(this))[ErrorViewModel::class.java]
    val screen = ComposeView(this).apply {
        tag = ERROR_SCREEN
        setContent {
            // Both collectors live as long as the composition and restart only if model changes.
            LaunchedEffect(model) {
                model.copyCodeEventsFlow.collect { Toast.makeText(this@showItemsError, R.string.barcode_number_copied, Toast.LENGTH_SHORT).show() }
            }
            LaunchedEffect(model) { model.logoutEventsFlow.collect { TemplateActivity.startWithTab(this@showItemsError, null) } }
            Scaffold(null, false, false, null) {
                // Retry publishes Idle, the state that asks for the items to be loaded again.
                ErrorScreen(model)(error.errorMessage(this@showItemsError), { viewModel.mutableItemsState.value = LoadState.Idle }, LogoutAction(model))
            }
        }
    }
    addContentView(screen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

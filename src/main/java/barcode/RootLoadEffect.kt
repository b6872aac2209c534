/*
 * Collects the view model's copy events and shows a snackbar for each true value, with its message
 * and action label taken from string resources. False values are ignored.
 */
package barcode

import androidx.compose.material.ScaffoldState

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * BarcodeCardScreen.Root 內的 launched effect：
 * 收集 viewModel.copyEventFlow，收到 true 時顯示 snackbar。
 */
internal class RootLoadEffect(
    private val viewModel: BarcodeCardViewModel,
    private val snackbarState: ScaffoldState,
    private val context: Context,
) {
    suspend fun run(scope: CoroutineScope) {
        val snackbar = SnackbarCollector(snackbarState, context)
        // copyEventFlow is a SharedFlow and never completes, so run stays suspended until its
        // coroutine is cancelled.
        viewModel.copyEventFlow.collect(snackbar)
    }

    /**
     * collect 用的 FlowCollector：值為 true 時以兩個字串資源顯示 snackbar。
     */
    private class SnackbarCollector(
        private val snackbarState: ScaffoldState,
        private val context: Context,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                val hostState = snackbarState.snackbarHostState
                val message = context.getString(2131886374)
                val actionLabel = context.getString(2131886146)
                // showSnackbar suspends until the snackbar goes away. Because copyEvents has no
                // buffer, a later emit waits until this call returns.
                hostState.showSnackbar(message, actionLabel)
            }
        }
    }
}

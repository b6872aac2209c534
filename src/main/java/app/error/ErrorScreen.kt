/*
 * Full-screen error view fed by the ErrorViewModel's uiState flow. invoke collects the state,
 * wraps retry and copy in callbacks and passes them to Content. Content lays out the message, a
 * spinner while loading, the point card with a copy button once one is loaded, a retry button and
 * a log-out button. Content ends its restart group by registering ErrorContentLambda with all its
 * arguments, so a recomposition redraws Content without going back through invoke.
 */
@file:OptIn(InternalComposeApi::class)

package app.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.call
import components.PrimaryButton
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.others.PointCardActionLambda
import sc.stamp.appmaker.template.ui.others.PointCardItem
import theme.AppTheme

/**
 * Shown when the app can't reach its service: the error [message], a retry, a log-out, and the
 * user's point card (loaded again on retry) whose code can still be copied.
 */
class ErrorScreen(private val viewModel: ErrorViewModel) {

    /**
     * Idle draws neither spinner nor card, Loading draws the spinner and disables retry and copy,
     * and Loaded draws the card only when it is not null.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Loaded(val pointCard: PointCard?) : UiState()
    }

    /** The screen for [message]; retrying reloads the point card and then runs [onRetry]. */
    @Composable
    operator fun invoke(message: String, onRetry: () -> Unit, onLogout: () -> Unit, modifier: Modifier = Modifier) {
        val state by viewModel.uiState.collectAsState()
        // Rebuilt on every composition; Content passes it the message, which the wrapping lambda
        // below ignores.
        val retry = RetryAction(viewModel, onRetry)
        // Null unless the state is Loaded, and then the copy callback does nothing.
        val card = (state as? UiState.Loaded)?.pointCard
        // visible is always true here, and enabled is false only while Loading: in that state
        // retry and copy are greyed out while log-out stays usable.
        Content(
            state,
            state !is UiState.Loading,
            true,
            message,
            { retry() },
            onLogout,
            { card?.let { CopyCodeCallback(viewModel)(it.code) } },
            modifier,
            currentComposer,
            0,
        )
    }

    fun Content(
        state: UiState,
        enabled: Boolean,
        visible: Boolean,
        message: String,
        onRetry: (String) -> Unit,
        onDismiss: () -> Unit,
        onCopy: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1937744118)
        if (visible) {
            restart.call {
                Column(
                    modifier = modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A message that is empty or only whitespace falls back to the network-error
                    // string.
                    Text(
                        text = message.ifBlank { stringResource(R.string.error_network) },
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.text),
                        textAlign = TextAlign.Center,
                    )
                    if (state is UiState.Loading) {
                        CircularProgressIndicator(color = AppTheme.colors.primary)
                    }
                    // The is-check smart casts state, so pointCard is reachable; tapping the card
                    // and tapping the copy button both run onCopy.
                    if (state is UiState.Loaded && state.pointCard != null) {
                        PointCardItem(state.pointCard, Modifier, PointCardActionLambda { onCopy() }, currentComposer, 0)
                        TextButton(onClick = onCopy, enabled = enabled) {
                            Text(text = stringResource(R.string.copy_code), style = AppTheme.typography.button)
                        }
                    }
                    // Retry hands onRetry the raw message, not the fallback text shown when it is
                    // blank.
                    PrimaryButton(
                        stringResource(R.string.retry),
                        { onRetry(message) },
                        Modifier.fillMaxWidth(),
                        AppTheme.typography.button,
                        enabled,
                    )
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(R.string.auth_logout), style = AppTheme.typography.button)
                    }
                }
            }
        }
        // Runs even when visible is false, since every started group must be ended.
        restart.endRestartGroup()?.updateScope(
            ErrorContentLambda(this, state, enabled, visible, message, onRetry, onDismiss, onCopy, modifier, changed)
        )
    }
}

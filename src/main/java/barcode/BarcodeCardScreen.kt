/*
 * Builds the barcode card screen with functions that take their Composer explicitly. CardScreen
 * collects the view model's state and hands it to a scaffold. CardContent chooses loading, error
 * or card. Body draws the card, an optional reload banner and the rank. ModifiedContent puts
 * content on an elevated Card. Each function opens its own restart group, composes through
 * app.ui's call helpers and registers a lambda, so the runtime can rerun it with the same
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package barcode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.call
import app.ui.callFor
import components.ErrorView
import components.LoadingView
import sc.stamp.appmaker.data.ErrorData
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.template.R
import theme.AppTheme
import util.errorMessage

/**
 * The barcode card screen: the member's card with its number, points and rank, reloaded by
 * pulling down.
 */
object BarcodeCardScreen {

    /**
     * Every state but Idle and Failed carries the card last loaded, so a reload or a failed reload
     * keeps it on screen.
     */
    sealed class BarcodeCardUiState {
        /**
         * Idle and Failed keep this null default; the three states that carry a card override it.
         */
        open val data: Data<PointCard>? get() = null

        /**
         * loadedData and lastData both return data. So they give the current card in Loading,
         * Loaded and ErrorWithData, and null in Idle and Failed.
         */
        fun loadedData(): Data<PointCard>? = data

        fun lastData(): Data<PointCard>? = data

        object Idle : BarcodeCardUiState()

        /**
         * previous is null on a first load, so CardContent shows the loading view. A reload passes
         * the shown card, so it stays visible.
         */
        data class Loading(val previous: Data<PointCard>?) : BarcodeCardUiState() {
            override val data: Data<PointCard>? get() = previous
        }

        data class Loaded(val card: Data<PointCard>) : BarcodeCardUiState() {
            override val data: Data<PointCard> get() = card
        }

        /**
         * CardContent shows this error both as a dialog and as a banner above the card, for as
         * long as the state stays ErrorWithData.
         */
        data class ErrorWithData(val card: Data<PointCard>, val error: Throwable) : BarcodeCardUiState() {
            override val data: Data<PointCard> get() = card
        }

        /**
         * With no card to keep, CardContent replaces the whole screen with ErrorView.
         */
        data class Failed(val error: Throwable) : BarcodeCardUiState()
    }

    /**
     * Root of the screen: starts the first load, shows a snackbar after each copy and lays the
     * content out in a scaffold.
     */
    fun CardScreen(
        viewModel: BarcodeCardViewModel,
        onBack: () -> Unit,
        onRankDescription: (String, String) -> Unit,
        onShare: (String, String) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // All composition below goes through the composer returned here, and endRestartGroup
        // closes the group on every path.
        val restart = composer.startRestartGroup(-1502216153)
        // The whole body runs inside one lambda given to call, so ordinary composable APIs work
        // with this composer.
        restart.call {
            // Collecting uiState as Compose state makes this scope recompose whenever a new state
            // arrives.
            val state = viewModel.uiState.collectAsState()
            val context = LocalContext.current
            val scaffoldState = rememberScaffoldState()
            // Because it is keyed on the view model, this effect runs once per view model and is
            // not restarted by state changes.
            LaunchedEffect(viewModel) { RootLoadEffect(viewModel, scaffoldState, context).run(this) }
            // Because it is keyed on the current state value, this effect restarts, cancelling its
            // previous run, whenever a new state arrives.
            LaunchedEffect(state.value) { RootStateEffect(viewModel, state).run() }
            // The cast is not checked against the function's parameter types at runtime, and
            // Scaffold later calls the lambda with its content padding.
            @Suppress("UNCHECKED_CAST")
            val content = CardScreenScaffoldLambda(viewModel, state, onBack, context, onRankDescription, onShare)
                as @Composable (PaddingValues) -> Unit
            Scaffold(scaffoldState = scaffoldState, content = content)
        }
        // endRestartGroup returns null when nothing in the group read state. Otherwise, the scope
        // learns how to rerun CardScreen with the same arguments.
        restart.endRestartGroup()?.updateScope(CardScreenLambda(this, viewModel, onBack, onRankDescription, onShare, changed))
    }

    /**
     * Chooses what the state shows: a loading view before any card, an error view when loading
     * failed without a card, otherwise the card, with the error banner when a reload failed.
     */
    fun CardContent(
        state: BarcodeCardUiState,
        onCopyCode: (String) -> Unit,
        onBack: () -> Unit,
        onRankClick: (Data<PointCard>) -> Unit,
        onCardClick: (Data<PointCard>) -> Unit,
        onResetState: () -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(1163471829)
        val card = state.loadedData()
        // The card branch comes first, so Loading with a previous card and ErrorWithData both draw
        // Body. Failed is reached only without a card. Idle and a first Loading fall through to
        // LoadingView.
        when {
            card != null -> {
                // Only ErrorWithData yields an error here; Loading and Loaded draw the card alone.
                val error = (state as? BarcodeCardUiState.ErrorWithData)?.error
                if (error != null) {
                    // The dialog stays while the state is ErrorWithData. OK and dismissal only
                    // call onResetState, so the dialog closes once the state changes.
                    restart.call {
                        AlertDialog(
                            onDismissRequest = onResetState,
                            confirmButton = { TextButton(onClick = onResetState) { Text(stringResource(R.string.ok)) } },
                            text = { Text(error.errorMessage(LocalContext.current)) },
                        )
                    }
                }
                // LocalContext.current is read inside callFor because it needs the composition.
                // Only the message field of ErrorData is filled, and the other fields are null.
                val errorData = error?.let { restart.callFor { ErrorData(null, it.errorMessage(LocalContext.current), null, null) } }
                // Body shares this group's composer and draws the banner whenever errorData is not
                // null.
                Body(card, errorData, onCopyCode, onBack, onCardClick, onRankClick, onRetry, modifier, restart, 0)
            }
            // ErrorView always gets isNetworkError false here, plus the error's message and
            // onRetry.
            state is BarcodeCardUiState.Failed -> restart.call {
                ErrorView.Content(
                    isNetworkError = false,
                    message = state.error.errorMessage(LocalContext.current),
                    onRetry = onRetry,
                )
            }
            else -> restart.call { LoadingView(modifier) }
        }
        // The rerun lambda captures every argument, so recomposition redraws the same state until
        // the caller supplies a new one.
        restart.endRestartGroup()?.updateScope(
            CardScreenContentLambda(this, state, onCopyCode, onBack, onRankClick, onCardClick, onResetState, onRetry, modifier, changed),
        )
    }

    /**
     * The card itself. Tapping the number copies it; tapping the card or the rank opens their
     * descriptions.
     */
    fun Body(
        card: Data<PointCard>,
        error: ErrorData?,
        onCopyCode: (String) -> Unit,
        onBack: () -> Unit,
        onCardClick: (Data<PointCard>) -> Unit,
        onRankClick: (Data<PointCard>) -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1048305390)
        // attributes is read once, and the card content lambda below captures it.
        val attributes = card.attributes
        restart.call {
            // While Body is composed, the system back press calls onBack.
            BackHandler(onBack = onBack)
            // The padding comes after verticalScroll, so the 20 dp inset scrolls along with the
            // content.
            Column(
                modifier = modifier.verticalScroll(rememberScrollState()).padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // The banner appears only after a failed reload. An error with a null message
                // still shows an empty line and the retry button.
                if (error != null) {
                    Text(
                        text = error.message.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body.copy(color = MaterialTheme.colors.error),
                    )
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
                }
                // Tapping anywhere on the card passes the whole card to onCardClick. The content
                // lambda has the Composer and Int shape that ModifiedContent casts.
                ModifiedContent(
                    Modifier.fillMaxWidth().clickable { onCardClick(card) },
                    { c, _ ->
                        c.call {
                            Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(attributes.name.orEmpty(), style = AppTheme.typography.title)
                                Spacer(Modifier.height(20.dp))
                                // This clickable sits inside the card's clickable, so a tap on the
                                // code goes to onCopyCode rather than onCardClick.
                                Text(
                                    text = attributes.code,
                                    modifier = Modifier.clickable { onCopyCode(attributes.code) },
                                    style = AppTheme.typography.title,
                                )
                                Spacer(Modifier.height(10.dp))
                                // attributes.points is the only format argument given to
                                // barcode_card_points.
                                Text(stringResource(R.string.barcode_card_points, attributes.points), style = AppTheme.typography.body)
                            }
                        }
                    },
                    currentComposer,
                    0,
                    0,
                )
                // The rank button appears only when the card has a rank, and it passes the whole
                // card to onRankClick.
                val rank = attributes.rank
                if (rank != null) {
                    Spacer(Modifier.height(20.dp))
                    TextButton(onClick = { onRankClick(card) }) {
                        Text(rank.name, style = AppTheme.typography.body)
                    }
                }
            }
        }
        // Like the other groups, the rerun lambda keeps all of Body's arguments.
        restart.endRestartGroup()?.updateScope(
            BarcodeCardScreenLambda(this, card, error, onCopyCode, onBack, onCardClick, onRankClick, onRetry, modifier, changed),
        )
    }

    /**
     * Draws content on a card surface under the given modifier.
     */
    fun ModifiedContent(
        modifier: Modifier,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val restart = composer.startRestartGroup(-700328447)
        // A plain function of Composer and Int matches how a parameterless composable is called,
        // so body() receives the current composer and flags after the cast.
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        restart.call {
            // The Card supplies the 4 dp elevation, and the full-width Box centres the content
            // horizontally.
            Card(modifier = modifier, elevation = 4.dp) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { body() }
            }
        }
        // changed and changed1 are read only by this rerun scope; the body never uses them.
        restart.endRestartGroup()?.updateScope(CardScreenModifierLambda(this, modifier, content, changed, changed1))
    }
}

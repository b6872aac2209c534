/*
 * Loads a server-described screen through the view model and renders it. ComponentScreen maps the
 * state to an error view, a loader or a refreshable list. ComponentContent draws each component as
 * HTML, an article card, a heading or a navigation link. load is the single entry for the first
 * load, retry and pull-to-refresh. It always reads the current token and the screen_id argument.
 * Links navigate through ScreenRouter with the direction chosen by directions.
 */
package component.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di.AppConfig
import app.error.ArticleCard
import app.error.HtmlContent
import app.error.NodeBindings
import app.error.TextWithDivider
import component.screen.ComponentScreenContract.UiState
import components.ErrorView
import components.LoadingView
import di.viewModelFactory
import java.io.IOException
import navigation.ScreenRouter
import sc.stamp.appmaker.data.Screen
import sc.stamp.appmaker.template.ui.web.WebActivity
import theme.AppTheme
import theme.scaffoldView
import util.errorMessage

/**
 * The screen the server builds from components, loaded with the member's token and the
 * "screen_id" argument; pulling down loads it again. Its links open the app's screens, and its
 * web links the web screen.
 */
class ComponentScreenFragment : Fragment() {

    val viewModel: ComponentScreenViewModel by viewModels { viewModelFactory() }

    /**
     * Web links from HTML and article components open WebActivity with the URL and a null third
     * argument. The lambda calls requireContext, so it needs an attached fragment.
     */
    private val bindings = NodeBindings { startActivity(WebActivity.intent(requireContext(), it, null)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking for Initial keeps a view model that already has a state, such as one kept
        // across a configuration change, from loading again.
        if (viewModel.uiState.value == UiState.Initial) load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = scaffoldView { ComponentScreen() }

    private fun load() {
        // A missing token or screen_id becomes an empty string rather than stopping the load.
        // requireArguments throws if the fragment has no arguments.
        viewModel.load(AppConfig.configStore.session.accessToken.orEmpty(), requireArguments().getString("screen_id").orEmpty())
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ComponentScreen() {
        // Reading the collected value here recomposes the screen whenever a new state arrives.
        val state = viewModel.uiState.collectAsState().value
        val screen = state.screen
        // The indicator refreshes while the state is Loading, and a pull calls load.
        val refreshState = rememberPullRefreshState(state is UiState.Loading, ::load)
        // Error wins first. Next, a missing screen, which covers Initial and a first Loading,
        // shows the loader. Everything else draws the list.
        when {
            // Only an IOException counts as a network error for ErrorView, and retry calls load
            // again.
            state is UiState.Error -> ErrorView.Content(
                isNetworkError = state.error is IOException,
                message = state.error.errorMessage(LocalContext.current),
                onRetry = ::load,
            )
            screen == null -> LoadingView()
            else -> Box(modifier = Modifier.pullRefresh(refreshState)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // A failed refresh keeps the old list and puts the error message on top as the
                    // first item.
                    if (state is UiState.ErrorWithScreen) {
                        item {
                            Text(
                                text = state.error.errorMessage(LocalContext.current),
                                style = AppTheme.typography.body.copy(color = AppTheme.colors.error),
                            )
                        }
                    }
                    // A screen with null components shows an empty list, plus the error item if
                    // there is one.
                    items(screen.components.orEmpty()) { ComponentContent(it) }
                }
                // The indicator is drawn after the list, so it sits above it, centred at the top
                // of the Box.
                PullRefreshIndicator(state is UiState.Loading, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }

    @Composable
    private fun ComponentContent(component: Screen.Component) {
        // A missing title becomes an empty string, so headings and links still render.
        val title = component.title.orEmpty()
        when (component.type) {
            // A null html renders as empty, and links inside it go through bindings.
            Screen.Type.Html -> HtmlContent(component.html.orEmpty(), bindings)
            // An article component without article data draws nothing. Tapping a card whose
            // article has a URL opens it through bindings.openUri.
            Screen.Type.Article -> component.article?.let { article ->
                ArticleCard(article, onClick = { it.url?.let(bindings::openUri) })
            }
            Screen.Type.Heading -> TextWithDivider(title, Modifier.fillMaxWidth(), AppTheme.typography.title, 1.dp)
            // A link without a target is plain text whose tap does nothing. A link with a target
            // navigates and passes its title to the destination.
            Screen.Type.Link -> Text(
                text = title,
                modifier = Modifier.fillMaxWidth()
                    .clickable { component.target?.let { ScreenRouter.of(this).navigate(directions(it, title)) } }
                    .padding(vertical = 8.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
            )
        }
    }

    /**
     * The when has no else branch, so adding a Screen.Target value stops compiling until that
     * target gets a direction here.
     */
    private fun directions(target: Screen.Target, title: String) = when (target) {
        Screen.Target.Account -> ActionComponentScreenToAccount(title)
        Screen.Target.Auth -> ActionComponentScreenToAuth(title)
        Screen.Target.BarcodeCard -> ActionComponentScreenToBarcodeCard(title)
        Screen.Target.CouponHistory -> ActionComponentScreenToCouponHistory(title)
        Screen.Target.CouponList -> ActionComponentScreenToCouponList(title)
        Screen.Target.Messages -> ActionComponentScreenToMessages(title)
        Screen.Target.Order -> ActionComponentScreenToOrder(title)
        Screen.Target.PointTransaction -> ActionComponentScreenToPointTransaction(title)
        Screen.Target.PromoCodeInput -> ActionComponentScreenToPromoteCodeInput(title)
        Screen.Target.Shops -> ActionComponentScreenToShops(title)
        Screen.Target.UserPromotion -> ActionComponentScreenToUserPromotion(title)
    }
}

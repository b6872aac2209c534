/*
 * Shows the member's messages as a paged list and opens one in a dialog. Tapping a row asks the
 * view model to load that message. On success the view model sets openedMessage, which the
 * composable collects to show the dialog, and the host TemplateActivity reloads its messages. A
 * failure is shown as an error on the activity. The message body is drawn with bindings, whose
 * callback opens WebActivity with the value it receives.
 */
package sc.stamp.appmaker.template.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.error.HtmlContent
import app.error.ListEntry
import app.error.NodeBindings
import components.ErrorView
import components.LoadingView
import di.viewModelFactory
import java.io.IOException
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.web.WebActivity
import theme.AppTheme
import theme.scaffoldView
import util.errorMessage
import util.showError

/**
 * The member's messages, paged. Opening one shows its body and, once the server has it as read,
 * refreshes the unread badge.
 */
class MessageListFragment : Fragment() {

    val viewModel: MessageListViewModel by viewModels { viewModelFactory() }

    /**
     * Built with the fragment, but requireContext runs only when the callback fires, so it needs
     * the fragment to be attached at that time.
     */
    private val bindings = NodeBindings { startActivity(WebActivity.intent(requireContext(), it, null)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = scaffoldView { MessageList() }

    @Composable
    private fun MessageList() {
        val messages = viewModel.pagingData.collectAsLazyPagingItems()
        val refresh = messages.loadState.refresh
        // An error is checked first, so a failed refresh replaces the list even when rows are
        // cached. The loading view shows only for a first load with no rows, and a reload over
        // existing rows keeps them visible.
        when {
            refresh is LoadState.Error -> ErrorView.Content(
                isNetworkError = refresh.error is IOException,
                message = refresh.error.errorMessage(LocalContext.current),
                onRetry = { messages.retry() },
            )
            refresh == LoadState.Loading && messages.itemCount == 0 -> LoadingView()
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keyed by message id, so rows keep their identity as pages arrive; a null
                // placeholder draws nothing.
                items(count = messages.itemCount, key = messages.itemKey { it.id }) { index ->
                    val message = messages[index] ?: return@items
                    Text(
                        text = message.attributes.title.orEmpty(),
                        modifier = Modifier.fillMaxWidth().clickable { open(message.id) }.padding(horizontal = 20.dp, vertical = 14.dp),
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                    )
                }
                item { ListEntry(messages, null, currentComposer, 0) }
            }
        }
        // Returning here ends the composable when no message is open, so the dialog is composed
        // only for a non-null message. Dismissing the dialog clears the flow, which hides it.
        val opened = viewModel.openedMessage.collectAsState().value ?: return
        Dialog(onDismissRequest = { viewModel.openedMessage.value = null }) {
            Surface {
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(20.dp)) {
                    Text(text = opened.title.orEmpty(), style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary))
                    HtmlContent(opened.body.orEmpty(), bindings, Modifier.padding(top = 12.dp))
                }
            }
        }
    }

    private fun open(id: String) {
        // The callbacks look up the activity only when they run, after the request ends. The host
        // is cast to TemplateActivity, whose view model then reloads the messages.
        viewModel.open(id, { (requireActivity() as TemplateActivity).viewModel.loadMessages() }, { requireActivity().showError(it) })
    }
}

/*
 * Supplies the message list as a cached paging flow and loads single messages on request. Pages
 * come from MessagePagingSource, which asks the repository for page numbers starting at 1.
 * cachedIn keeps loaded pages in the view model, so a recreated screen reuses them. open publishes
 * the fetched message in openedMessage, which the screen reads and clears.
 */
package sc.stamp.appmaker.template.ui.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.NotificationMessageData
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.MessageRepository

class MessageListViewModel(
    private val repository: MessageRepository,
) : ViewModel() {

    /** The member's messages, newest first, with their ids. */
    val pagingData = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { MessagePagingSource(repository) },
    ).flow.cachedIn(viewModelScope)

    /** The message being read, or null. */
    val openedMessage = MutableStateFlow<NotificationMessageData?>(null)

    /** Opens the message [id]; [onRead] runs once the server has it as read, [onError] when it fails. */
    fun open(id: String, onRead: () -> Unit, onError: (Throwable) -> Unit) {
        // The request runs in viewModelScope, so it is cancelled with the view model, and its
        // callbacks then never run.
        viewModelScope.launch {
            repository.getMessage(id)
                .onSuccess {
                    openedMessage.value = it
                    onRead()
                }
                .onFailure(onError)
        }
    }

    class MessagePagingSource(
        private val repository: MessageRepository,
    ) : PagingSource<Int, Data<NotificationMessageData>>() {
        /**
         * Always answers 1, so a refresh reloads from the first page rather than around the scroll
         * position.
         */
        override fun getRefreshKey(state: PagingState<Int, Data<NotificationMessageData>>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data<NotificationMessageData>> {
            // The first load has no key and starts at page 1. Example: page 2 with hasNext gives
            // nextKey 3, and without it nextKey is null and loading stops. prevKey is always null,
            // so pages load only forward.
            val page = params.key ?: 1
            return repository.getMessages(page).fold(
                onSuccess = { LoadResult.Page(it.data, prevKey = null, nextKey = if (it.hasNext) page + 1 else null) },
                onFailure = { LoadResult.Error(it) },
            )
        }
    }
}

/*
 * Loads home content from HomeRepository into LiveData as a flat list of rows and turns user
 * actions into one-shot Event values for observers. refresh runs at construction and on demand,
 * with refreshing true around the request; a failure raises errorEvent and keeps the old rows.
 * openLink sorts a link by scheme and host into the matching event, and openBrandLink reuses it
 * with its own web handler.
 */
package app.home

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import app.util.isShopifyUri
import app.util.isStoresUri
import event.Event
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.OriginalHomeMeta
import sc.stamp.appmaker.data.source.HomeRepository
import sc.stamp.appmaker.model.HomeModel

/**
 * Home screen content and the navigation requests its items raise; the fragments turn each event
 * into a screen change.
 */
class HomeViewModel(private val homeRepository: HomeRepository) : ViewModel() {

    /**
     * handled is always false when this model raises one.
     */
    class HomeError(val error: Throwable?, val handled: Boolean)

    /**
     * Starts as an empty list, so observers get a value before the first load ends.
     */
    private val _data = MutableLiveData<List<HomeModel>>(emptyList())
    val data: LiveData<List<HomeModel>> = _data

    val errorEvent = MutableLiveData<Event<HomeError>>()
    val firstActionEvent = MutableLiveData<Event<Unit>>()
    val secondActionEvent = MutableLiveData<Event<Unit>>()
    val authEvent = MutableLiveData<Event<Unit>>()
    val webEvent = MutableLiveData<Event<String>>()
    val externalWebEvent = MutableLiveData<Event<String>>()
    val telEvent = MutableLiveData<Event<String>>()
    val mailEvent = MutableLiveData<Event<String>>()
    val mapEvent = MutableLiveData<Event<String>>()
    val storeLinkEvent = MutableLiveData<Event<String>>()
    val storesWebEvent = MutableLiveData<Event<String>>()
    val brandLinkEvent = MutableLiveData<Event<OriginalHomeMeta.BrandGroup.Link>>()
    val intentUriEvent = MutableLiveData<Event<String>>()
    val browserEvent = MutableLiveData<Event<String>>()
    val refreshing = MutableLiveData(false)

    /** The home header offers the log-in entry only to a logged-out user. */
    val loggedOut: Boolean get() = !AppConfig.configStore.session.isLoggedIn

    /**
     * Loading starts as soon as the model is built, before anything observes it.
     */
    init {
        refresh()
    }

    fun refresh() {
        refreshing.value = true
        // viewModelScope runs on the main dispatcher, which setting LiveData values here needs.
        viewModelScope.launch {
            homeRepository.getHome(AppConfig.configStore.current().app.id)
                .onSuccess { _data.value = homeModels(it.attributes) }
                .onFailure { errorEvent.value = Event(HomeError(it, handled = false)) }
            // Cleared after success and failure alike.
            refreshing.value = false
        }
    }

    fun firstAction() {
        firstActionEvent.value = Event(Unit)
    }

    fun secondAction() {
        secondActionEvent.value = Event(Unit)
    }

    fun logIn() {
        authEvent.value = Event(Unit)
    }

    /** A grid cell holds a brand group's link: an http(s) one opens in the web screen under the brand's title. */
    fun openBrandLink(cell: HomeModel) = openLink(cell.link) {
        brandLinkEvent.value = Event(OriginalHomeMeta.BrandGroup.Link(cell.title, it, cell.imageUrl))
    }

    /**
     * Routes a link by its form: tel, mailto and map links, intent URIs and store links to their own
     * events, any other http(s) link to [onWeb], the in-app web screen unless told otherwise; a
     * missing link or another scheme does nothing.
     */
    fun openLink(link: String?, onWeb: (String) -> Unit = { webEvent.value = Event(it) }) {
        if (link.isNullOrEmpty()) return
        val uri = Uri.parse(link)
        val mapQuery = when {
            // Example: geo:1.5,2.5?q=cafe gives cafe; geo:1.5,2.5 has no q=, so substringAfter
            // falls back to the part before any ?, which is the whole 1.5,2.5.
            uri.scheme == "geo" -> uri.schemeSpecificPart.let { it.substringAfter("q=", it.substringBefore('?')) }
            // A host such as maps.google.com yields its q parameter; with no q the result is null,
            // and the link may still open as a web page below.
            uri.host?.startsWith("maps.google.") == true -> uri.getQueryParameter("q")
            else -> null
        }
        when {
            uri.scheme == "tel" -> telEvent.value = Event(uri.schemeSpecificPart)
            uri.scheme == "mailto" -> mailEvent.value = Event(uri.schemeSpecificPart)
            // Order matters: a map link is caught here before the intent, store and http(s)
            // checks, so a maps.google https link with a q parameter never reaches onWeb.
            mapQuery != null -> mapEvent.value = Event(mapQuery)
            uri.scheme == "intent" -> intentUriEvent.value = Event(link)
            // Store links are tested before the generic http(s) case, so they go to storeLinkEvent
            // and not to onWeb.
            isShopifyUri(uri) || isStoresUri(uri) -> storeLinkEvent.value = Event(link)
            uri.scheme == "http" || uri.scheme == "https" -> onWeb(link)
        }
    }

    /**
     * The home header (a header without a title) comes first; each brand group becomes a header,
     * one grid cell per link and a spacer; a footer closes the list.
     */
    private fun homeModels(meta: OriginalHomeMeta): List<HomeModel> = buildList {
        add(HomeModel(HomeModel.Type.HEADER))
        for (group in meta.brandGroups) {
            group.title?.let { add(HomeModel(HomeModel.Type.HEADER, title = it)) }
            // Example: a titled group with two links and an untitled group with one link give
            // HEADER, HEADER, GRID, GRID, SPACER, GRID, SPACER, FOOTER; empty meta gives HEADER,
            // FOOTER.
            group.links.forEach { add(HomeModel(HomeModel.Type.GRID, title = it.title, imageUrl = it.imageUrl, link = it.url)) }
            add(HomeModel(HomeModel.Type.SPACER))
        }
        add(HomeModel(HomeModel.Type.FOOTER))
    }
}

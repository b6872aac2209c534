/*
 * Holds the shell's state as LiveData plus one StateFlow, filled by repository calls whose
 * failures are logged and passed over. The item load is driven through mutableItemsState: Idle
 * asks for a load, and onResumeRefresh, onCheckedIn and the error screen's retry all ask again by
 * publishing Idle. Requests for the activity to act, such as opening a link or the code reader,
 * are wrapped in Event, with launchUrl the only plain value among them. handleDeepLink turns an
 * incoming link into one of these requests.
 */
package sc.stamp.appmaker.template.ui

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import logging.Logger
import reader.CodeReaderType
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.data.source.AppRepository
import sc.stamp.appmaker.data.source.CardRepository
import sc.stamp.appmaker.data.source.ConfigRepository
import sc.stamp.appmaker.data.source.PointCardRepository
import sc.stamp.appmaker.data.source.TemplateAppMetaRepository
import sc.stamp.appmaker.data.source.UnreadMessagesRepository
import sc.stamp.appmaker.data.type.AppItemType
import util.BottomNavItem

/**
 * State of the activity shell: the app items behind the bottom tabs, the toolbar items, the unread
 * badge and one-off requests (deep links, browser, map, code reader) for the activity to carry out.
 */
class TemplateViewModel(
    val contextRef: WeakReference<Context>,
    val appRepository: AppRepository,
    val unreadMessagesRepository: UnreadMessagesRepository,
    val cardRepository: CardRepository,
    val pointCardRepository: PointCardRepository,
    val configRepository: ConfigRepository,
    val templateAppMetaRepository: TemplateAppMetaRepository,
) : ViewModel() {

    val shopifyService = ShopifyService()

    /**
     * Public so the error screen can publish Idle; readers observe itemsState.
     */
    val mutableItemsState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Idle)
    val itemsState: StateFlow<LoadState> = mutableItemsState

    val navItems = MutableLiveData<List<BottomNavItem>>()
    val toolbarItems = MutableLiveData<List<UniversalNavigationItem>>()
    val unreadBadge = MutableLiveData<Badge?>()
    /**
     * Set to true only by loadShopifyItems; nothing here sets it back.
     */
    val shopifyLinksEnabled = MutableLiveData(false)

    val pageTitle = MutableLiveData<String?>(null)
    val isHome = MutableLiveData(true)
    val atRoot = MutableLiveData(true)
    val isCurrentBottomItem = MutableLiveData(false)

    /** Index of the selected bottom tab; 0 is the default tab. */
    val selectedTabIndex = MutableLiveData(0)

    /**
     * True while a tab other than the default one shows its own root, so back returns to the
     * default tab.
     */
    val isBackEnabled: LiveData<Boolean> = MediatorLiveData(false).apply {
        // Both sources share one lambda, so a change to either recomputes the value: tab 2 showing
        // its root gives true, tab 0 gives false, and a null tab index counts as 0.
        val update = { _: Any? ->
            value = isCurrentBottomItem.value == true && (selectedTabIndex.value ?: 0) != 0
        }
        addSource(isCurrentBottomItem, update)
        addSource(selectedTabIndex, update)
    }

    /**
     * Holds no value until loadPermissionState runs.
     */
    val notificationsEnabled = MutableLiveData<Boolean>()

    /** A URL to open in the in-app web screen; set back to null once opened. */
    val launchUrl = MutableLiveData<String?>()
    val launchDeepLink = MutableLiveData<Event<Uri>>()
    val launchBrowser = MutableLiveData<Event<String>>()
    val launchGoogleMap = MutableLiveData<Event<String>>()
    val openContacts = MutableLiveData<Event<Throwable>>()
    val scanBarcode = MutableLiveData<Event<CodeReaderType>>()
    val openGallery = MutableLiveData<Event<Unit>>()
    val onScreenChange = MutableLiveData<Event<AppItemType>>()

    /**
     * The three requests run one after another and a failure is only logged, so a failed item load
     * still lets the toolbar items and template meta load.
     */
    suspend fun loadItems() {
        val appId = AppConfig.configStore.current().app.id
        appRepository.getAppItems(appId)
            .onSuccess { items ->
                navItems.value = BottomNavItem.from(items.map { it.attributes })
                mutableItemsState.value = LoadState.Loaded(items)
            }
            .onFailure { error ->
                Logger.error(error)
                // Failure is the state that onResumeRefresh later turns back into Idle.
                mutableItemsState.value = LoadState.Failure(error)
            }
        appRepository.getNavigationItems(appId)
            .onSuccess { items -> toolbarItems.value = items.map { it.attributes } }
            .onFailure { Logger.error(it) }
        // The referral URL is kept in templateAppMetaRepository, not in this view model.
        configRepository.getTemplateMeta(AppConfig.configStore.current().template.id)
            .onSuccess { templateAppMetaRepository.referralUrl = it.referralUrl }
            .onFailure { Logger.error(it) }
    }

    /**
     * Called for a logged-in member of a Shopify store: the toolbar's links into the store then
     * carry the unread badge.
     */
    fun loadShopifyItems() {
        shopifyLinksEnabled.value = true
    }

    /** Fetches the template's barcode card and keeps it for the barcode screens. */
    suspend fun loadBarcodeItems() {
        // On failure pointCardRepository is left untouched.
        cardRepository.getTemplateCard(AppConfig.configStore.current().template.id)
            .onSuccess { pointCardRepository.setPointCard(it.attributes) }
            .onFailure { Logger.error(it) }
    }

    fun loadMessages() {
        // Runs in viewModelScope, so the refresh is cancelled when the view model is cleared, and
        // callers need not be in a coroutine.
        viewModelScope.launch {
            unreadMessagesRepository.refresh()
                .onSuccess { badge ->
                    unreadBadge.value = badge
                    // The toolbar badge is drawn when the menu is prepared, so the toolbar items
                    // are handed out again.
                    toolbarItems.value = toolbarItems.value
                }
                .onFailure { Logger.error(it) }
        }
    }

    /** Reloads the items after a failed load, and the unread messages. */
    suspend fun onResumeRefresh() {
        // Only a failed load is reset; Loaded is kept, so resuming does not fetch the items again.
        if (itemsState.value is LoadState.Failure) {
            mutableItemsState.value = LoadState.Idle
        }
        // Unread messages are fetched only for a logged-in session.
        if (AppConfig.configStore.session.isLoggedIn) {
            loadMessages()
        }
    }

    /** After a check-in the items are loaded again, since stamps and points may have changed. */
    fun onCheckedIn() {
        // Left alone while Loading, so a load in flight is not asked for a second time; Idle,
        // Loaded and Failure all become Idle.
        if (itemsState.value !is LoadState.Loading) {
            mutableItemsState.value = LoadState.Idle
        }
    }

    /** Whether the app may post notifications, as the system currently says. */
    fun loadPermissionState() {
        // If the context is gone, notificationsEnabled keeps its old value.
        val context = contextRef.get() ?: return
        notificationsEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** Reads the notification state as the permission prompt, which the activity shows, starts. */
    fun requestNotifications() {
        loadPermissionState()
    }

    /**
     * Links of the form scheme://host/… : "tab/<item type>" selects a tab, "web?url=" opens the
     * in-app web screen, "browser?url=" the browser, "map?q=" the map, "checkin" and "scan" the
     * code reader. Any other link goes to the navigation graph.
     */
    fun handleDeepLink(uri: Uri) {
        // Dispatch goes by host alone; path and query matter only to the hosts that read them, and
        // a web, browser or map link without its parameter does nothing.
        when (uri.host) {
            "tab" -> {
                val type = AppItemType.entries.firstOrNull {
                    it.name.equals(uri.lastPathSegment, ignoreCase = true)
                }
                if (type != null) {
                    onScreenChange.value = Event(type)
                }
            }
            "web" -> uri.getQueryParameter("url")?.let { launchUrl.value = it }
            "browser" -> uri.getQueryParameter("url")?.let { launchBrowser.value = Event(it) }
            "map" -> uri.getQueryParameter("q")?.let { launchGoogleMap.value = Event(it) }
            "checkin" -> openGallery.value = Event(Unit)
            "scan" -> scanBarcode.value = Event(CodeReaderType.CHECKIN)
            else -> launchDeepLink.value = Event(uri)
        }
    }
}

package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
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

    class HomeError(val error: Throwable?, val handled: Boolean)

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

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            homeRepository.getHome(AppConfig.configStore.current().app.id)
                .onSuccess { _data.value = homeModels(it.attributes) }
                .onFailure { errorEvent.value = Event(HomeError(it, handled = false)) }
        }
    }

    /** A grid cell's link opens in the in-app web screen; a cell without one does nothing. */
    fun openLink(link: String?) {
        if (!link.isNullOrEmpty()) webEvent.value = Event(link)
    }

    /** Each brand group becomes a header, one grid cell per link and a spacer; a footer closes the list. */
    private fun homeModels(meta: OriginalHomeMeta): List<HomeModel> = buildList {
        for (group in meta.brandGroups) {
            add(HomeModel(HomeModel.Type.HEADER, title = group.title))
            group.links.forEach { add(HomeModel(HomeModel.Type.GRID, title = it.title, imageUrl = it.imageUrl, link = it.url)) }
            add(HomeModel(HomeModel.Type.SPACER))
        }
        if (isNotEmpty()) add(HomeModel(HomeModel.Type.FOOTER))
    }
}

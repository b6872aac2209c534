/*
 * Loads shop map items from the repository into LiveData and derives selection and error state for
 * the map screen. Construction starts a load. loadShops marks refreshing and queries around
 * selectedLocation, then either stores the converted list and resets the page to 0, or records the
 * error. selectPage feeds currentPageIndex, which maps to the shop at that position, while the
 * error and refreshing sources drive the markers and markerError flags.
 */
package shop.map.ui

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import app.di.AppConfig
import event.Event
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import logging.Logger
import sc.stamp.appmaker.data.Shop
import sc.stamp.appmaker.data.source.ShopRepository
import sc.stamp.appmaker.model.ShopModel

class ShopMapViewModel(
    private val shopRepository: ShopRepository
) : ViewModel() {

    /**
     * Set this before loadShops to query near a point. A null value sends null coordinates.
     */
    var selectedLocation: LatLng? = null
    private val currentPageIndex = MutableLiveData<Int>()
    private val _shopMapItems = MutableLiveData<List<ShopModel>>()
    val shopMapItems: LiveData<List<ShopModel>> = _shopMapItems

    private val loadingSource = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingSource

    private val refreshingSource = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingSource

    private val errorSource = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = errorSource

    val markers: LiveData<Boolean> = run {
        MediatorLiveData<Boolean>().apply {
            value = false
            // Recomputed whenever the error or the refreshing state changes
            fun update() {
                // The value changes only while an error is held: refreshing false makes it true,
                // and refreshing true makes it false. Without an error it keeps its value, which
                // is false at the start.
                val current = value
                val error = errorSource.value
                val refreshing = refreshingSource.value
                if (current != null && error != null && refreshing != null) {
                    value = !refreshing
                }
            }
            for (source in listOf(error, refreshing)) {
                addSource(source) { update() }
            }
        }.distinctUntilChanged()
    }

    val markerError = errorSource.map { it != null }

    var zoomLevel = 18F

    private val _selectedShop = MutableLiveData<Event<Shop>>()
    val selectedShop: LiveData<Event<Shop>> = _selectedShop

    private val mutableMapItems = MutableLiveData<Event<Unit>>()
    val mapItems: LiveData<Event<Unit>> = mutableMapItems

    /**
     * An index past the end of the list, or a missing list, yields an Event holding null.
     */
    val selectedShopMapItem = currentPageIndex.map { position: Int ->
        Event(_shopMapItems.value?.getOrNull(position))
    }

    init {
        loadShops()
    }

    fun selectPage(index: Int) {
        currentPageIndex.value = index
    }

    fun loadShops() {
        // Set before launching, so observers see refreshing at once.
        refreshingSource.value = true
        viewModelScope.launch {
            val mapId = AppConfig.configStore.current().app.id

            val response = shopRepository.getTemplateShopMapItems(
                mapId,
                selectedLocation?.latitude,
                selectedLocation?.longitude
            )

            response.onSuccess { shops ->
                _shopMapItems.value = shops.map { ShopModel.Companion.from(it) }
                // Resetting to 0 re-emits selectedShopMapItem with the first shop of the new list.
                currentPageIndex.value = 0
                errorSource.value = null
            }.onFailure { e ->
                Logger.error(e)
                errorSource.value = e
            }
            // Cleared after either outcome.
            refreshingSource.value = false
        }
    }

    companion object {
        /**
         * Rounds half up to three decimals through BigDecimal; for example, 139.76712 becomes
         * 139.767. The integer rounding mode is used below API 33.
         */
        fun roundTo3Places(value: Double): Double {
            val bd = BigDecimal(value)
            val n = if (Build.VERSION.SDK_INT < 33) {
                bd.setScale(3, 4) // 4 == BigDecimal.ROUND_HALF_UP
            } else {
                bd.setScale(3, RoundingMode.HALF_UP)
            }
            return n.toDouble()
        }
    }
}

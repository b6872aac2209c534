/*
 * Reacts to each load state of the template screen's item list. Idle marks the list Loading and
 * starts the item load, plus the Shopify item load when the member is logged in and Shopify is
 * enabled. Failure shows its error. Loaded clears the error and starts the barcode load when a
 * logged-in member's items include a barcode card. Loading does nothing. Every load is launched in
 * the view model's scope, so emit returns without waiting for it.
 */
package sc.stamp.appmaker.template.ui

import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.type.AppItemType

class ItemsStateCollector(private val activity: TemplateActivity) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        when (value) {
            is LoadState.Failure -> activity.showItemsError(value.error)
            LoadState.Idle -> {
                val viewModel = activity.viewModel
                // Loading is set before the load is launched, so the state already reads Loading
                // when loadItems starts running.
                viewModel.mutableItemsState.value = LoadState.Loading

                viewModel.viewModelScope.launch {
                    viewModel.loadItems()
                }

                val shopifyViewModel = activity.viewModel
                val loggedIn =
                    AppConfig
                        .configStore.session
                        .isLoggedIn
                val shopifyEnabled =
                    shopifyViewModel
                        .shopifyService
                        .isShopifyEnabled()

                if (loggedIn && shopifyEnabled) {
                    shopifyViewModel.viewModelScope.launch {
                        shopifyViewModel.loadShopifyItems()
                    }
                }
            }

            LoadState.Loading -> {}
            is LoadState.Loaded -> {
                activity.showItemsError(null)
                val viewModel = activity.viewModel

                val items = value.items.map {
                    it.attributes
                }

                val loggedIn =
                    AppConfig
                        .configStore.session
                        .isLoggedIn

                // True as soon as any loaded item has type BARCODE_CARD; with no items or no such
                // item the barcode load is skipped.
                val allowed =
                    items
                        .map {
                            it.type
                        }
                        .contains(AppItemType.BARCODE_CARD)

                // Call barcode api if enabled
                if (loggedIn && allowed) {
                    viewModel.viewModelScope.launch {
                        viewModel.loadBarcodeItems()
                    }
                }
            }
        }
    }
}

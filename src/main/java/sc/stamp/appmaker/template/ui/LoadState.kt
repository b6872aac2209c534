/*
 * Loaded carries the fetched items and Failure the error; Idle and Loading are single objects with
 * no data.
 */
package sc.stamp.appmaker.template.ui

import sc.stamp.appmaker.data.AppItem
import sc.stamp.appmaker.data.base.Data

/**
 * State of the app items that make up the bottom tabs. Idle asks for a load.
 */
sealed class LoadState {
    data object Idle : LoadState()

    data object Loading : LoadState()

    data class Loaded(val items: List<Data<AppItem>>) : LoadState()

    data class Failure(val error: Throwable) : LoadState()
}

/*
 * Holds the error screen state, which starts at Idle, and two event streams. uiState is the same
 * mutable object as _uiState, and the Context is held weakly, so get() may return null.
 */
package app.error

import android.content.Context
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import sc.stamp.appmaker.data.source.PointCardRepository
import sc.stamp.appmaker.data.source.UserRepository

/** ViewModel for error screen state and actions. */
class ErrorViewModel(val contextRef: WeakReference<Context>, val userRepository: UserRepository, val pointCardRepository: PointCardRepository) : ViewModel() {

    val _uiState: MutableStateFlow<ErrorScreen.UiState> = MutableStateFlow(ErrorScreen.UiState.Idle)

    /** Current UI state as a StateFlow. */
    val uiState: MutableStateFlow<ErrorScreen.UiState> = this._uiState

    /**
     * Built with no replay, so a collector that subscribes after an emit never sees that value.
     */
    val copyCodeEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val copyCodeEventsFlow: SharedFlow<Boolean> = this.copyCodeEvents.asSharedFlow()

    val logoutEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val logoutEventsFlow: SharedFlow<Boolean> = this.logoutEvents.asSharedFlow()
}

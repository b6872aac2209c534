/*
 * Holds the component screen's UI states. Only Loading, Success and ErrorWithScreen report a
 * screen; Initial and Error fall back to null.
 */
package component.screen

import sc.stamp.appmaker.data.Screen

object ComponentScreenContract {

    /**
     * screen is the content to show, kept through Loading and ErrorWithScreen so a refresh or a
     * failed refresh leaves it visible.
     */
    sealed class UiState {
        open val screen: Screen? get() = null

        /**
         * ComponentScreenFragment starts a load on creation only while the state is still Initial.
         */
        object Initial : UiState()

        data class Loading(override val screen: Screen?) : UiState()

        data class Success(override val screen: Screen) : UiState()

        data class ErrorWithScreen(override val screen: Screen, val error: Throwable) : UiState()

        data class Error(val error: Throwable) : UiState()
    }
}

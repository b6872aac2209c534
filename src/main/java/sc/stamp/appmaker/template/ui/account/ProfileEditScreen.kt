/*
 * Defines the states of the profile edit screen. Every case holds the three password fields, so
 * the form keeps its text through any transition.
 */
package sc.stamp.appmaker.template.ui.account

import sc.stamp.appmaker.data.User

object ProfileEditScreen {
    /**
     * Every state carries the three password fields; Succeed and Confirm also the loaded user.
     */
    sealed class UiState {
        abstract val currentPassword: String
        abstract val newPassword: String
        abstract val newPasswordReEntered: String

        data class Input(
            override val currentPassword: String,
            override val newPassword: String,
            override val newPasswordReEntered: String,
        ) : UiState()

        /**
         * data holds the loaded user; Input has none, so code that needs the user must first check
         * for Succeed or Confirm.
         */
        data class Succeed(
            override val currentPassword: String,
            override val newPassword: String,
            override val newPasswordReEntered: String,
            val data: User,
        ) : UiState()

        data class Confirm(
            override val currentPassword: String,
            override val newPassword: String,
            override val newPasswordReEntered: String,
            val data: User,
        ) : UiState()
    }
}

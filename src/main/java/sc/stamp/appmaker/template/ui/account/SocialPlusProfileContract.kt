/*
 * Models the profile form screen as three states that each carry the whole form. Moving between
 * input, loading and registered therefore never drops what was entered, and only Input keeps the
 * last registration error.
 */
package sc.stamp.appmaker.template.ui.account

import java.util.Date
import sc.stamp.appmaker.data.type.Gender

object SocialPlusProfileContract {
    sealed class State {
        abstract val form: Form

        /**
         * error is the failure of the last registration, if any.
         */
        data class Input(val error: Throwable?, override val form: Form) : State()

        /**
         * Loading has no error field, so an earlier failure is dropped as soon as a new attempt
         * starts.
         */
        data class Loading(override val form: Form) : State()

        data class Registered(override val form: Form) : State()

        /**
         * nonce identifies the social-plus sign-in the profile completes.
         */
        data class Form(
            val nonce: String?,
            val email: String?,
            val birthday: Date?,
            val gender: Gender?,
            val password: String?,
        )
    }
}

/*
 * Defines the states of STORES account creation as a sealed hierarchy whose every case repeats the
 * form values, so the screen can seed its fields from whichever state it sees first. Error alone
 * adds a throwable for the screen to show.
 */
package sc.stamp.appmaker.template.ui.account

import java.util.Date
import sc.stamp.appmaker.data.type.Gender

object CreateStoresEcAccountContract {
    /**
     * Every state carries the values of the form.
     */
    sealed class State {
        /**
         * Every property is nullable, so a state may carry a partly filled or empty form; the
         * screen turns null strings into empty text.
         */
        abstract val gender: Gender?
        abstract val firstName: String?
        abstract val lastName: String?
        abstract val birthDate: Date?
        abstract val firstNameKana: String?
        abstract val lastNameKana: String?
        abstract val email: String?

        data class Initial(
            override val gender: Gender?,
            override val firstName: String?,
            override val lastName: String?,
            override val birthDate: Date?,
            override val firstNameKana: String?,
            override val lastNameKana: String?,
            override val email: String?,
        ) : State()

        /**
         * Loading is the case the screen checks to disable input and hide the submit button.
         */
        data class Loading(
            override val gender: Gender?,
            override val firstName: String?,
            override val lastName: String?,
            override val birthDate: Date?,
            override val firstNameKana: String?,
            override val lastNameKana: String?,
            override val email: String?,
        ) : State()

        /**
         * Success declares the same properties in a different constructor order from the other
         * cases, so positional construction must follow this order; named arguments avoid swapping
         * values of the same type.
         */
        data class Success(
            override val firstName: String?,
            override val lastName: String?,
            override val firstNameKana: String?,
            override val lastNameKana: String?,
            override val email: String?,
            override val birthDate: Date?,
            override val gender: Gender?,
        ) : State()

        /**
         * throwable is non-null, so an Error always has something to show.
         */
        data class Error(
            override val gender: Gender?,
            override val firstName: String?,
            override val lastName: String?,
            override val birthDate: Date?,
            override val firstNameKana: String?,
            override val lastNameKana: String?,
            override val email: String?,
            val throwable: Throwable,
        ) : State()
    }
}

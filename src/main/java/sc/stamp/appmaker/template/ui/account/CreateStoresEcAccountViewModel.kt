/*
 * Holds the state of the STORES EC account-creation form and starts the creation request. create
 * checks the form locally, then either publishes Error with a message and stops, or publishes
 * Loading and launches a CreateStoresEcAccountContinuation. That continuation later writes Success
 * or Error into the same mutableState. The repositories and mutableState are public because the
 * continuation reads and writes them. The screen observes state, the read-only view of that flow.
 */
package sc.stamp.appmaker.template.ui.account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.StoresEcUserRepository
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.template.R

class CreateStoresEcAccountViewModel(
    val userRepository: StoresEcUserRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Every form field starts null until the first create call.
     */
    val mutableState = MutableStateFlow<CreateStoresEcAccountContract.State>(
        CreateStoresEcAccountContract.State.Initial(null, null, null, null, null, null, null)
    )
    val state: StateFlow<CreateStoresEcAccountContract.State> = mutableState

    /**
     * Validates the form and creates the STORES account. An invalid form gives Error with the
     * validation message and no request.
     */
    fun create(
        context: Context,
        email: String,
        password: String,
        gender: Gender?,
        firstName: String,
        lastName: String,
        birthDate: Date?,
        firstNameKana: String,
        lastNameKana: String,
    ) {
        val builder = CreateUserParameters.Data.Full.Builder(email, password, birthDate, gender, lastName, firstName)
        val validationResult = builder.validate(false)
        val names = listOf(firstName, lastName, firstNameKana, lastNameKana)
        // The kana names are not given to the builder, so they are checked only here, together
        // with the null gender, null birth date and blank names.
        if (!validationResult.isPass || gender == null || birthDate == null || names.any { it.isBlank() }) {
            // The builder's own message wins when its validation fails; otherwise the generic
            // account_error text is used. For example, a valid email and password with a blank
            // lastNameKana gives account_error.
            val message = if (validationResult.isPass) context.getString(R.string.account_error) else validationResult.errorMsg(context)
            mutableState.value = CreateStoresEcAccountContract.State.Error(
                gender, firstName, lastName, birthDate, firstNameKana, lastNameKana, email,
                throwable = IllegalArgumentException(message),
            )
            return
        }
        mutableState.value = CreateStoresEcAccountContract.State.Loading(
            gender, firstName, lastName, birthDate, firstNameKana, lastNameKana, email
        )
        // gender and birthDate are smart-cast to non-null after the check above, and buildOrThrow
        // is reached only once validation has passed.
        val continuation = CreateStoresEcAccountContinuation(
            this, builder.buildOrThrow(), email, gender, firstName, lastName, birthDate, firstNameKana, lastNameKana
        )
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { continuation() }
    }
}

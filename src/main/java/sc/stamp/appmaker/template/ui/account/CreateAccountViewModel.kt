/*
 * Runs the account-creation form as a state machine held in one StateFlow. validateAndCreate
 * checks the entered values and then moves to Error or Confirm, or sends a request straight away;
 * confirm sends a request from the values a Confirm state holds; updateDraft and clearDraft switch
 * to Input or Cleared. Every state carries the same email, password, secret, birthday and gender,
 * so each transition copies them forward and the screen can show again what was typed. Each
 * request runs in viewModelScope and ends in Succeed or Error.
 */
package sc.stamp.appmaker.template.ui.account

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.AppRepository
import sc.stamp.appmaker.data.ErrorData
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.source.UserRepository
import sc.stamp.appmaker.data.type.Gender

class CreateAccountViewModel(
    private val userRepository: UserRepository,
) : androidx.lifecycle.ViewModel() {

    /**
     * Starts as Input with every field null; only this class writes it, and uiState exposes it
     * read-only.
     */
    private val mutableState = MutableStateFlow<CreateAccountScreen.UiState>(
        CreateAccountScreen.UiState.Input(null, null, null, null, null)
    )
    val uiState: StateFlow<CreateAccountScreen.UiState> = mutableState

    private fun dispatchCreateAccountRequest(parameters: CreateUserParameters.Data.Full, secret: String?) {
        // Set synchronously before the coroutine starts, so observers see Loading before the
        // repository call begins.
        mutableState.value = CreateAccountScreen.UiState.Loading(
            parameters.email,
            parameters.password,
            secret,
            parameters.birthday,
            parameters.gender,
        )
        viewModelScope.launch {
            userRepository.createTemplate(parameters, secret)
                .onSuccess {
                    // Runs before Succeed is published, so anything reacting to Succeed comes
                    // after this call.
                    AppRepository.instance.clearRepositories()
                    mutableState.value = CreateAccountScreen.UiState.Succeed(
                        parameters.email,
                        parameters.password,
                        secret,
                        parameters.birthday,
                        parameters.gender,
                    )
                }
                .onFailure { ex ->
                    mutableState.value = CreateAccountScreen.UiState.Error(
                        parameters.gender,
                        parameters.birthday,
                        parameters.email,
                        parameters.password,
                        secret,
                        throwable = ex,
                    )
                }
        }
    }

    fun validateAndCreate(
        context: Context,
        gender: Gender?,
        birthday: Date?,
        email: String?,
        password: String?,
        secret: String?,
        isTherapistExpert: Boolean,
    ) {
        // Both trailing builder arguments are null here; validate(false) picks the branch below,
        // and buildOrThrow is reached only after it passes.
        val parametersBuilder = CreateUserParameters.Data.Full.Builder(
            email,
            password,
            birthday,
            gender,
            null,
            null,
        )
        val validationResult = parametersBuilder.validate(false)
        if (validationResult.isPass) { // Everything is valid
            val parameters = parametersBuilder.buildOrThrow()
            if (isTherapistExpert) {
                dispatchCreateAccountRequest(parameters = parameters, secret = secret)
            } else if (email == null && password == null) {
                mutableState.value = CreateAccountScreen.UiState.Confirm(
                    email,
                    password,
                    secret,
                    birthday,
                    gender,
                )
            } else {
                dispatchCreateAccountRequest(parameters = parameters, secret = secret)
            }
        } else { // Something is invalid
            // Keeps the rejected values so the form can show them again, and wraps the validator's
            // message, built with context, in ErrorData.
            mutableState.value = CreateAccountScreen.UiState.Error(
                gender,
                birthday,
                email,
                password,
                secret,
                ErrorData(null, validationResult.errorMsg(context), null, null),
            )
        }
    }

    /**
     * Creates the account with the values the current state (Confirm) holds.
     */
    fun confirm() {
        // Rebuilds the parameters from whatever state is current, so the state must hold values
        // that already passed validateAndCreate.
        val state = uiState.value
        val parametersBuilder = CreateUserParameters.Data.Full.Builder(state.email, state.password, state.birthday, state.gender, null, null)
        dispatchCreateAccountRequest(parametersBuilder.buildOrThrow(), state.secret)
    }

    fun updateDraft() {
        val uiState = uiState.value
        // Returns to editing, for example after Error or Confirm, and keeps the five current
        // values.
        mutableState.value = CreateAccountScreen.UiState.Input(
            uiState.email,
            uiState.password,
            uiState.secret,
            uiState.birthday,
            uiState.gender,
        )
    }

    fun clearDraft() {
        val uiState = uiState.value
        // Cleared still carries the five values copied from the previous state.
        mutableState.value = CreateAccountScreen.UiState.Cleared(
            uiState.email,
            uiState.password,
            uiState.secret,
            uiState.birthday,
            uiState.gender,
        )
    }
}

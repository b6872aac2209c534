/*
 * The form keeps its field values in local Compose state, seeded from the view model's state on
 * first composition, and hands them to validateAndCreate only when the button is pressed. The view
 * model answers by publishing a UiState: Loading disables the fields and swaps the button for a
 * spinner, Confirm shows a dialog wired to confirm or updateDraft, Error shows its messages, and
 * Succeed closes the activity. Every UiState carries the same form values, so any state can reseed
 * the form.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.ConfirmDialog
import java.util.Date
import sc.stamp.appmaker.data.ErrorData
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.template.R

/**
 * Account creation form. Without email and password the creation is confirmed first. A created
 * account ends the activity with RESULT_OK.
 */
@Composable
fun CreateAccountContent(viewModel: CreateAccountViewModel) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    // remember has no key, so state is read only once; later states never overwrite what the user
    // types.
    var email by remember { mutableStateOf(state.email.orEmpty()) }
    var password by remember { mutableStateOf(state.password.orEmpty()) }
    var secret by remember { mutableStateOf(state.secret.orEmpty()) }
    var birthday by remember { mutableStateOf(state.birthday) }
    var gender by remember { mutableStateOf(state.gender) }

    // Reruns on each new state; if the context is not an Activity, Succeed does nothing.
    LaunchedEffect(state) {
        if (state is CreateAccountScreen.UiState.Succeed) {
            (context as? Activity)?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    val loading = state is CreateAccountScreen.UiState.Loading
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The text fields and gender selector are disabled only while Loading.
        AccountTextField(email, { email = it }, stringResource(R.string.account_email), enabled = !loading)
        AccountTextField(password, { password = it }, stringResource(R.string.account_password), password = true, enabled = !loading)
        AccountTextField(secret, { secret = it }, stringResource(R.string.account_secret), enabled = !loading)
        BirthdayField(birthday) { birthday = it }
        GenderSelector(gender, { gender = it }, enabled = !loading)
        if (state is CreateAccountScreen.UiState.Confirm) {
            // Dismiss and cancel both call updateDraft; only the OK button calls confirm.
            ConfirmDialog(
                onDismissRequest = viewModel::updateDraft,
                label = stringResource(R.string.ok),
                onConfirmClicked = viewModel::confirm,
                subtitle = stringResource(R.string.create_account_confirm),
                hint = stringResource(android.R.string.cancel),
                onCancel = viewModel::updateDraft,
            )
        }
        // Both error kinds can show at once: the errorData message as plain text, the throwable
        // through ErrorText.
        val error = state as? CreateAccountScreen.UiState.Error
        error?.errorData?.message?.let { Text(it, color = MaterialTheme.colors.error) }
        ErrorText(error?.throwable)
        if (loading) {
            CircularProgressIndicator()
        } else {
            // Blank fields become null: email and secret are trimmed first, so " a@b " is sent as
            // "a@b" and "   " as null, while the password becomes null only when empty and is
            // otherwise sent as typed, spaces included.
            Button(
                onClick = {
                    viewModel.validateAndCreate(
                        context,
                        gender,
                        birthday,
                        email.trim().ifEmpty { null },
                        password.ifEmpty { null },
                        secret.trim().ifEmpty { null },
                        false,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.create_account_submit))
            }
        }
    }
}

object CreateAccountScreen {
    /**
     * Every state carries the values of the form.
     */
    sealed class UiState {
        /**
         * Every state exposes the same five form values, so code can read them without checking
         * which state it holds; Error declares gender and birthday before email, unlike the
         * others, so positional construction must follow each class's own order.
         */
        abstract val email: String?
        abstract val password: String?
        abstract val secret: String?
        abstract val birthday: Date?
        abstract val gender: Gender?

        data class Input(
            override val email: String?,
            override val password: String?,
            override val secret: String?,
            override val birthday: Date?,
            override val gender: Gender?,
        ) : UiState()

        data class Confirm(
            override val email: String?,
            override val password: String?,
            override val secret: String?,
            override val birthday: Date?,
            override val gender: Gender?,
        ) : UiState()

        data class Loading(
            override val email: String?,
            override val password: String?,
            override val secret: String?,
            override val birthday: Date?,
            override val gender: Gender?,
        ) : UiState()

        data class Succeed(
            override val email: String?,
            override val password: String?,
            override val secret: String?,
            override val birthday: Date?,
            override val gender: Gender?,
        ) : UiState()

        data class Cleared(
            override val email: String?,
            override val password: String?,
            override val secret: String?,
            override val birthday: Date?,
            override val gender: Gender?,
        ) : UiState()

        /**
         * errorData for a form that did not validate, throwable for a failed request.
         */
        data class Error(
            override val gender: Gender?,
            override val birthday: Date?,
            override val email: String?,
            override val password: String?,
            override val secret: String?,
            val errorData: ErrorData? = null,
            val throwable: Throwable? = null,
        ) : UiState()
    }
}

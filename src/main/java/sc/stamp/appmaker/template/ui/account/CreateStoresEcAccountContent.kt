/*
 * Renders the STORES account creation form in Compose and hands the entered values to the
 * fragment's view model. Each field is local Compose state seeded once from the view model's
 * state, so later state emissions never overwrite what the user typed. The password always starts
 * empty because no state carries one. The view model's state drives the rest: Loading disables
 * input and swaps the submit button for a spinner, and Error shows its throwable under the fields.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.template.R

/**
 * STORES account creation form. A created account ends the activity with RESULT_OK.
 */
@Composable
fun CreateStoresEcAccountContent(fragment: CreateStoresEcAccountFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    // remember runs its initializer only on the first composition, so these seeds come from
    // whatever state held at that moment; null strings become empty text.
    var lastName by remember { mutableStateOf(state.lastName.orEmpty()) }
    var firstName by remember { mutableStateOf(state.firstName.orEmpty()) }
    var lastNameKana by remember { mutableStateOf(state.lastNameKana.orEmpty()) }
    var firstNameKana by remember { mutableStateOf(state.firstNameKana.orEmpty()) }
    var email by remember { mutableStateOf(state.email.orEmpty()) }
    var password by remember { mutableStateOf("") }
    var birthday by remember { mutableStateOf(state.birthDate) }
    var gender by remember { mutableStateOf(state.gender) }

    // Keyed on state, the effect restarts for each new state value; when the fragment is detached,
    // activity is null and nothing is finished.
    LaunchedEffect(state) {
        if (state is CreateStoresEcAccountContract.State.Success) {
            fragment.activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    // Only Loading blocks input; Initial, Error and Success leave the fields editable and the
    // button shown.
    val loading = state is CreateStoresEcAccountContract.State.Loading
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AccountTextField(lastName, { lastName = it }, stringResource(R.string.account_last_name), enabled = !loading)
        AccountTextField(firstName, { firstName = it }, stringResource(R.string.account_first_name), enabled = !loading)
        AccountTextField(lastNameKana, { lastNameKana = it }, stringResource(R.string.account_last_name_kana), enabled = !loading)
        AccountTextField(firstNameKana, { firstNameKana = it }, stringResource(R.string.account_first_name_kana), enabled = !loading)
        AccountTextField(email, { email = it }, stringResource(R.string.account_email), enabled = !loading)
        AccountTextField(password, { password = it }, stringResource(R.string.account_password), password = true, enabled = !loading)
        BirthdayField(birthday) { birthday = it }
        GenderSelector(gender, { gender = it }, enabled = !loading)
        // Only Error carries a throwable, so the error text disappears as soon as a new attempt
        // moves the state to Loading.
        ErrorText((state as? CreateStoresEcAccountContract.State.Error)?.throwable)
        if (loading) {
            CircularProgressIndicator()
        } else {
            // The button has no enabled condition, so it can be pressed whatever the fields hold.
            // Text values are trimmed before sending, while the password goes out exactly as
            // typed; e.g. " a@b " is sent as "a@b".
            Button(
                onClick = {
                    viewModel.create(
                        fragment.requireContext(),
                        email.trim(),
                        password,
                        gender,
                        firstName.trim(),
                        lastName.trim(),
                        birthday,
                        firstNameKana.trim(),
                        lastNameKana.trim(),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.create_account_submit))
            }
        }
    }
}

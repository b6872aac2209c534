/*
 * Runs the profile form that completes a sign-in. A view model built from the app config's
 * repositories and the sign-in identifier holds the form. The screen mirrors the form's fields in
 * local Compose state and writes them back only on submit, just before calling register. The
 * activity watches the state and, once it is Registered, returns RESULT_OK and finishes. The email
 * extra seeds the form only on a fresh start, so a restored instance keeps the view model's form.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppConfig
import sc.stamp.appmaker.template.R
import screen.TransitionType
import screen.overrideTransition
import screen.ukiOnCreate
import ui.BackgroundScreen

/**
 * Completes a social-plus sign-in with the app's own profile. Extras: the sign-in's identifier
 * ("social_plus_identifier") and the email it gave ("social_plus_initial_email"). Ends with
 * RESULT_OK once registered.
 */
class SocialPlusProfileRegisterActivity : AppCompatActivity() {
    /**
     * The identifier extra is read only when the view model is first created; recreations of the
     * activity reuse the same view model, so the extra is not read again.
     */
    private val viewModel by viewModels<SocialPlusProfileViewModel> {
        viewModelFactory {
            initializer {
                val dependencies = AppConfig.configStore.dependencies
                SocialPlusProfileViewModel(
                    dependencies.getUserRepository(),
                    dependencies.getSocialPlusRepository(),
                    intent.getStringExtra("sc.stamp.appmaker.template.social_plus_identifier"),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.ukiOnCreate()
        super.onCreate(savedInstanceState)
        // After recreation savedInstanceState is non-null and the view model already holds what
        // the user typed, which the extra would overwrite.
        if (savedInstanceState == null) {
            val form = viewModel.state.value.form
            // copy keeps nonce, birthday, gender and password from the current form and replaces
            // only email; a missing extra sets email to null.
            viewModel.update(form.copy(email = intent.getStringExtra("sc.stamp.appmaker.template.social_plus_initial_email")))
        }
        setContent {
            BackgroundScreen {
                val state by viewModel.state.collectAsState()
                // Keyed on state, so the effect reruns for each new state and finishes the
                // activity when Registered arrives.
                LaunchedEffect(state) {
                    if (state is SocialPlusProfileContract.State.Registered) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                // These are remembered from the first state seen, and later view model updates do
                // not reset them. Typed text therefore survives the switch to Loading and back to
                // Input. A null email or password starts as an empty string.
                var email by remember { mutableStateOf(state.form.email.orEmpty()) }
                var password by remember { mutableStateOf(state.form.password.orEmpty()) }
                var birthday by remember { mutableStateOf(state.form.birthday) }
                var gender by remember { mutableStateOf(state.form.gender) }
                // While loading, the text fields and gender selector are disabled and the button
                // is replaced by a progress indicator.
                val loading = state is SocialPlusProfileContract.State.Loading
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    AccountTextField(email, { email = it }, stringResource(R.string.account_email), enabled = !loading)
                    AccountTextField(password, { password = it }, stringResource(R.string.account_password), password = true, enabled = !loading)
                    BirthdayField(birthday) { birthday = it }
                    GenderSelector(gender, { gender = it }, enabled = !loading)
                    // Only Input carries an error; in Loading or Registered the safe cast gives
                    // null and no error text is shown.
                    ErrorText((state as? SocialPlusProfileContract.State.Input)?.error)
                    if (loading) {
                        CircularProgressIndicator()
                    } else {
                        // update must run before register, which takes no arguments and so can
                        // only see the form the view model holds. Email is trimmed while the
                        // password is sent as typed. A blank email or an empty password keeps the
                        // button disabled, but a password of only spaces is accepted.
                        Button(
                            onClick = {
                                viewModel.update(
                                    state.form.copy(
                                        email = email.trim(),
                                        password = password,
                                        birthday = birthday,
                                        gender = gender,
                                    )
                                )
                                viewModel.register()
                            },
                            enabled = email.isNotBlank() && password.isNotEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(stringResource(R.string.profile_register_submit))
                        }
                    }
                }
            }
        }
        // Sets the animations used when this screen opens and when it closes.
        overrideTransition(TransitionType.OPEN, 2130772009, 2130772008)
        overrideTransition(TransitionType.CLOSE, 2130772008, 2130772012)
    }
}

/*
 * Shows the birthday and gender registration form and the summary after they are saved. The view
 * model's uiState is collected here, and each new value is passed to onState; the caller reacts to
 * state changes while this composable only draws. Birthday and gender are local state seeded from
 * navArgs.draft, and the submit button hands both to onSubmit through CouponActionLambda. Once the
 * state is Success, the form is replaced by the saved values and an OK button that calls
 * complete().
 */
package sc.stamp.appmaker.template.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coupon.ui.CouponActionLambda
import java.util.Date
import nav.ProfileRegisterFragmentArgs
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.template.R

/**
 * Birthday and gender of the user in navArgs.draft. onSubmit saves them; onState acts on each new
 * state (see ProfileStateCollector); onDelete, when given, leads to deleting the account.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileRegisterScreen(
    viewModel: ProfileRegisterViewModel,
    navArgs: ProfileRegisterFragmentArgs,
    onSubmit: ProfileGenderDateHandler,
    onState: suspend (State<ProfileRegisterScreen.UiState>) -> Unit,
    onDelete: (() -> Unit)? = null,
) {
    val state = viewModel.uiState.collectAsState()
    // onState receives the State holder, not the value, so it reads whatever value is current when
    // it runs; the effect restarts for each new value.
    LaunchedEffect(state.value) { onState(state) }

    val current = state.value
    // Seeded once from the draft; later changes to navArgs do not reach these fields.
    val genderState: MutableState<Gender?> = remember { mutableStateOf(navArgs.draft?.gender) }
    val dateState: MutableState<Date?> = remember { mutableStateOf(navArgs.draft?.birthday) }
    val loading = current is ProfileRegisterScreen.UiState.Loading

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // return@Column leaves only the Column's lambda, so on Success the form and the delete
        // link below are not drawn.
        if (current is ProfileRegisterScreen.UiState.Success) {
            Text(stringResource(R.string.navigation_profile_register))
            Text(formatBirthday(current.birthDate))
            Text(current.gender.name)
            Button(onClick = { viewModel.complete() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.ok))
            }
            return@Column
        }
        // The birthday field takes no enabled flag here, unlike the gender selector.
        BirthdayField(dateState.value) { dateState.value = it }
        GenderSelector(genderState.value, { genderState.value = it }, enabled = !loading)
        ErrorText((current as? ProfileRegisterScreen.UiState.Error)?.throwable)
        if (loading) {
            CircularProgressIndicator()
        } else {
            // The casts to non-null MutableState are unchecked and cannot fail at run time. The
            // enabled check for two non-null values is therefore what keeps nulls from reaching
            // onSubmit.
            Button(
                onClick = CouponActionLambda(onSubmit, genderState as MutableState<Gender>, dateState as MutableState<Date>),
                enabled = genderState.value != null && dateState.value != null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Without a draft, the same button reads as skip rather than submit.
                Text(stringResource(if (navArgs.draft != null) R.string.profile_register_submit else R.string.profile_register_skip))
            }
        }
        // The delete link is drawn only when onDelete is given.
        onDelete?.let { TextButton(onClick = it) { Text(stringResource(R.string.navigation_delete_account)) } }
    }
}

object ProfileRegisterScreen {
    /**
     * Input allows null values, while Loading, Success and Error require both. Error's constructor
     * takes gender before birthDate, the reverse of Loading and Success.
     */
    sealed class UiState {
        data object Initial : UiState()
        data class Input(val birthday: Date?, val gender: Gender?) : UiState()
        data class Loading(val birthday: Date, val gender: Gender) : UiState()
        data class Success(val birthDate: Date, val gender: Gender) : UiState()
        data class Error(val gender: Gender, val birthDate: Date, val throwable: Throwable) : UiState()
        data object Completed : UiState()
    }
}

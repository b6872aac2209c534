/*
 * Acts on the profile registration state as read once per call. Initial becomes Input, seeded from
 * the draft's birthday and gender. Completed notifies the activity if it implements
 * OnRegisterListener. Any other state is ignored.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.compose.runtime.State

class ProfileStateCollector(
    private val fragment: ProfileRegisterFragment,
    private val state: State<ProfileRegisterScreen.UiState>,
) {

    suspend operator fun invoke() {
        when (state.value) {
            is ProfileRegisterScreen.UiState.Initial -> {
                val viewModel = fragment.viewModel.value
                // Both are null when the nav arguments carry no draft, and Input then starts
                // empty.
                val gender = fragment.navArgs.value.draft?.gender
                val birthday = fragment.navArgs.value.draft?.birthday
                viewModel.mutableState.value = ProfileRegisterScreen.UiState.Input(birthday, gender)
            }

            is ProfileRegisterScreen.UiState.Completed -> {
                fragment.activity.let { it as? ProfileRegisterFragment.OnRegisterListener }
                    ?.onRegistered()
            }

            else -> Unit
        }
    }
}

/*
 * Saves a new birthday and gender for a user through ProfileRegisterViewModel's repository, then
 * writes the outcome into that view model's state. Success carries the saved values; Error carries
 * them with the thrown error.
 */
package sc.stamp.appmaker.template.ui.account

import java.util.Date
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.parameter.UpdateUserParameters
import sc.stamp.appmaker.data.type.Gender

class UpdateProfileContinuation(
    private val user: User,
    private val birthDate: Date,
    private val gender: Gender,
    private val viewModel: ProfileRegisterViewModel
) {
    suspend operator fun invoke() {
        viewModel.userRepository.update(
            UpdateUserParameters.Data.Profile(user, birthDate = birthDate, gender = gender)
        ).apply {
            onSuccess {
                viewModel.mutableState.value =
                    ProfileRegisterScreen.UiState.Success(birthDate, gender)
            }
            onFailure {
                viewModel.mutableState.value =
                    ProfileRegisterScreen.UiState.Error(gender, birthDate, it)
            }
        }
    }
}

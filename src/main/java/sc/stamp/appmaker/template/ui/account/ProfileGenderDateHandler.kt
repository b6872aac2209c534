/*
 * Acts as a (Gender, Date) callback for profile registration. With a draft in the nav arguments,
 * it shows Loading and runs selectData in the view model's scope. Without a draft, it notifies the
 * activity if that activity implements OnRegisterListener.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.type.Gender

class ProfileGenderDateHandler(
    private val fragment: ProfileRegisterFragment,
) : Function2<Gender, Date, Unit> {
    override fun invoke(gender: Gender, date: Date) {
        val draft = fragment.navArgs.value.draft

        if (draft != null) {
            val viewModel: ProfileRegisterViewModel = fragment.viewModel.value

            // Set before launching, so the screen shows Loading while selectData runs.
            viewModel.mutableState.value = ProfileRegisterScreen.UiState.Loading(date, gender)

            viewModel.viewModelScope.launch {
                viewModel.selectData(draft, date, gender)
            }
        } else (fragment.activity as? ProfileRegisterFragment.OnRegisterListener)?.onRegistered()
    }
}

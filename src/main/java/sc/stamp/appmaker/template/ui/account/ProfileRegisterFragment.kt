/*
 * Shows the gender and birthday profile form as a Compose screen inside a fragment.
 * ProfileRegisterScreen receives the view model, the navigation arguments with a draft that falls
 * back to the session user, a submit handler and a per-state collector. It also receives a
 * delete-account action. The takeIf makes that action null whenever the hosting activity
 * implements OnRegisterListener, as ProfileRegisterActivity does.
 */
package sc.stamp.appmaker.template.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.AppConfig
import nav.ProfileRegisterFragmentArgs
import sc.stamp.appmaker.template.R
import ui.BackgroundScreen
import viewmodel.ViewModelFactory

class ProfileRegisterFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).also {
        // The composition is disposed when the fragment's view tree lifecycle is destroyed, not
        // when the ComposeView is detached.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            BackgroundScreen {
                ProfileRegisterScreen(
                    viewModel = viewModel.value,
                    navArgs = navArgs.value,
                    onSubmit = ProfileGenderDateHandler(this),
                    onState = { state -> ProfileStateCollector(this, state)() },
                    onDelete = {
                        findNavController().navigate(R.id.to_delete_account, bundleOf("title" to getString(R.string.navigation_delete_account)))
                    }.takeIf { activity !is OnRegisterListener },
                )
            }
        }
    }

    /**
     * Kept as the Lazy itself rather than a delegate, so readers call viewModel.value; it is
     * created by ViewModelFactory and scoped to this fragment.
     */
    internal val viewModel = viewModels<ProfileRegisterViewModel> { ViewModelFactory.create(this) }
    /**
     * Parsed from the fragment's arguments on first read; navArgs below copies it with a filled-in
     * draft.
     */
    private val args = navArgs<ProfileRegisterFragmentArgs>()

    /**
     * Without a "user" argument (the app's account screen) the draft is the logged-in member.
     */
    internal val navArgs = lazy { args.value.run { copy(draft = draft ?: AppConfig.configStore.session.user) } }

    /**
     * Implemented by the host activity; its presence also hides the delete-account action.
     */
    interface OnRegisterListener {
        fun onRegistered()
    }
}

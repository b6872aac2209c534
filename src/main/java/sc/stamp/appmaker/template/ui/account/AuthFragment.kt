/*
 * Shows two full-width buttons in a Compose view, and each click picks its route from the config
 * current at that moment. Login navigates with generated directions that carry the login title,
 * while account creation navigates by a plain action id with no arguments. A config whose
 * storesEcDomain is set picks the STORES destinations for both.
 */
package sc.stamp.appmaker.template.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import account.shopify.ActionAuthToLogin
import account.shopify.ActionAuthToLoginStoresEcAccount
import app.di.AppConfig
import sc.stamp.appmaker.template.R
import ui.BackgroundScreen

/**
 * First screen of AuthActivity: log in or create an account. With a STORES shop configured both
 * go to the STORES account, otherwise to the app's own account.
 */
class AuthFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            // The composition is disposed with the fragment's view lifecycle, so it survives
            // detach and reattach but not the destruction of the view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                BackgroundScreen {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Button(onClick = { openLogin() }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.auth_login))
                        }
                        OutlinedButton(onClick = { openCreateAccount() }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.auth_create_account))
                        }
                    }
                }
            }
        }

    /**
     * A getter, so a config change takes effect on the next click.
     */
    private val isStoresEc: Boolean
        get() = AppConfig.configStore.current().storesEcDomain != null

    private fun openLogin() {
        val title = getString(R.string.navigation_login)
        // Both directions take the same title argument.
        val directions = if (isStoresEc) ActionAuthToLoginStoresEcAccount(title) else ActionAuthToLogin(title)
        findNavController().navigate(directions)
    }

    private fun openCreateAccount() {
        findNavController().navigate(if (isStoresEc) R.id.to_create_stores_ec_account else R.id.to_create_account)
    }
}

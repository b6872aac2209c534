/*
 * Shows the account deletion screen and reacts to the deletion view model's state.
 * DeleteAccountContent draws the message, any error from the last attempt and a delete button that
 * first opens a confirmation dialog; only confirming calls viewModel.delete(). While the state is
 * Loading or Deleted, a spinner replaces the button. DeleteAccountEffect is a separate suspending
 * collector that the caller must run in a coroutine; it does not return on its own, since a
 * StateFlow does not complete.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.error.ConfirmDialog
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.R

/**
 * Once the account is deleted, the app starts over from its first screen.
 */
suspend fun DeleteAccountEffect(viewModel: DeleteAccountViewModel, parent: Fragment) {
    // Because state is a StateFlow, a collector started after deletion still receives Deleted at
    // once.
    viewModel.state.collect { state ->
        if (state is DeleteAccountContract.State.Deleted) {
            // A detached fragment has no activity; that emission is then skipped and collection
            // goes on.
            val activity = parent.activity ?: return@collect
            TemplateActivity.Navigator.startWithOptionalTab(activity, true)
            activity.finish()
        }
    }
}

@Composable
fun DeleteAccountContent(viewModel: DeleteAccountViewModel, parent: Fragment) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.delete_account_message))
        // Only Input carries an error, so a previous failure disappears once a new attempt moves
        // the state to Loading.
        ErrorText((state as? DeleteAccountContract.State.Input)?.error)
        // The dialog flag lives only in this composition and is reset to false whenever the
        // composable is composed anew.
        var asking by remember { mutableStateOf(false) }
        if (asking) {
            // Every way out of the dialog clears asking first; on confirm it is cleared before
            // delete(), and delete() itself ignores calls while Loading.
            ConfirmDialog(
                onDismissRequest = { asking = false },
                label = stringResource(R.string.delete_account_submit),
                onConfirmClicked = {
                    asking = false
                    viewModel.delete()
                },
                subtitle = stringResource(R.string.delete_account_confirm),
                hint = stringResource(android.R.string.cancel),
                onCancel = { asking = false },
            )
        }
        // The button's enabled flag reads parent.isAdded at composition time; any state other than
        // Input shows a spinner instead.
        when (state) {
            is DeleteAccountContract.State.Input -> Button(
                onClick = { asking = true },
                enabled = parent.isAdded,
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.error),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.delete_account_submit))
            }
            else -> CircularProgressIndicator()
        }
    }
}

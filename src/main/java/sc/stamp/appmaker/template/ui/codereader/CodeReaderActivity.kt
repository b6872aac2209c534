/*
 * Lets the user type a shop code and check in with it. The button hands the text to the view
 * model, which reports through three LiveData streams. Observers registered in onCreate pass
 * loading changes, the resulting check-in and errors to handler objects bound to this activity.
 * Results therefore reach the user through those handlers rather than through Compose state.
 */
package sc.stamp.appmaker.template.ui.codereader

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupons.ui.DialogAndNavLambda
import sc.stamp.appmaker.template.R
import screen.ukiOnCreate
import shop.map.ui.ShopActionHandler
import shop.map.ui.ShopEventHandler
import ui.BackgroundScreen
import viewmodel.ViewModelFactory

/**
 * Reads a shop's code and checks in with it (CodeReaderType.CHECKIN, the only type). A check-in
 * ends the activity with RESULT_OK and the Checkin in "intent_checkin".
 */
class CodeReaderActivity : AppCompatActivity() {
    private val viewModel by viewModels<CodeReaderViewModel> { ViewModelFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.ukiOnCreate()
        super.onCreate(savedInstanceState)
        // The observers follow this activity's lifecycle, so they stop on destroy, and the new
        // observers after a recreation receive each stream's latest value again.
        viewModel.loading.observe(this) { ShopActionHandler(6, this).invoke(it) }
        viewModel.checkin.observe(this) { ShopEventHandler(7, this).invoke(it) }
        viewModel.error.observe(this) { DialogAndNavLambda(5, this).invoke(it) }
        setContent {
            BackgroundScreen {
                // The typed code lives only in Compose state. read ignores a blank code, so the
                // button needs no enabled check.
                var code by remember { mutableStateOf("") }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    OutlinedTextField(
                        value = code,
                        onValueChange = { code = it },
                        label = { Text(stringResource(R.string.code_reader_code)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Button(onClick = { viewModel.read(code) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.code_reader_checkin))
                    }
                }
            }
        }
    }
}

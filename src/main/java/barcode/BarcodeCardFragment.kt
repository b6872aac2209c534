/*
 * A fragment that hosts the barcode card composable. It takes its view model from the shared
 * factory and draws the screen with scaffoldView. Text the screen asks to show opens in an
 * AlertDialog with a single OK button.
 */
package barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import di.viewModelFactory
import sc.stamp.appmaker.template.R
import theme.scaffoldView

/** Hosts the barcode card screen; its descriptions open in a dialog. Arguments: "title". */
class BarcodeCardFragment : Fragment() {

    val viewModel: BarcodeCardViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        scaffoldView {
            // Back navigates up, and showText serves both the rank-description and the share
            // callbacks; the screen runs with the current composer and changed 0.
            BarcodeCardScreen.CardScreen(viewModel, { findNavController().navigateUp() }, ::showText, ::showText, currentComposer, 0)
        }

    private fun showText(title: String, text: String) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text).setPositiveButton(R.string.ok, null).show()
    }
}

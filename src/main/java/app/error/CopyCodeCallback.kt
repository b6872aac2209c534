package app.error

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Copies [code] to clipboard and emits a copy-code event. */
class CopyCodeCallback(val viewModel: ErrorViewModel) : (String) -> Unit {

    /** Invokes this function with the given [code] to copy. */
    override fun invoke(code: String) {
        val context = this.viewModel.contextRef.get()
        // The context is held weakly; once it is gone nothing is copied and no event is emitted.
        if (context != null) {
            val manager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            if (manager != null) {
                manager.setPrimaryClip(ClipData.newPlainText("", code))
                // The event is emitted only after the clip is set, and only when a clipboard
                // service exists.
                this.viewModel.viewModelScope.launch(block = CopyCodeCoroutine(this.viewModel))
            }
        }
    }

}

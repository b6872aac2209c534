/*
 * Runs one check-in at a time and publishes its progress, result and failure as LiveData for the
 * code reader screen.
 */
package sc.stamp.appmaker.template.ui.codereader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.Checkin
import sc.stamp.appmaker.data.source.CheckinRepository

class CodeReaderViewModel(
    private val checkinRepository: CheckinRepository,
) : ViewModel() {
    val loading = MutableLiveData(false)
    val checkin = MutableLiveData<Checkin>()
    val error = MutableLiveData<Throwable>()

    /**
     * Checks in with a code read at a shop. A blank code is ignored.
     */
    fun read(code: String) {
        // A second read while one is running is dropped, since loading stays true until the
        // request finishes.
        if (code.isBlank() || loading.value == true) return
        loading.value = true
        viewModelScope.launch {
            checkinRepository.checkin(code.trim())
                .onSuccess { checkin.value = it }
                .onFailure { error.value = it }
            // Reset after either outcome, so a failure does not block later reads.
            loading.value = false
        }
    }
}

/*
 * Only logs whether the location permission was granted; a denial changes nothing else here.
 */
package location

import androidx.activity.result.ActivityResultCallback
import logging.Logger

/** Receives the answer to the location permission request. */
class PermissionResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        Logger.debug("Location permission granted: $granted")
    }
}

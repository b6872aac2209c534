/*
 * Asks for the camera permission through a launcher that the caller supplies.
 */
package permission

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

object PermissionHelper {
    /**
     * Asks for the camera permission through launcher, whose callback receives the answer.
     */
    fun requestCameraPermission(activity: Activity, launcher: ActivityResultLauncher<String>) {
        // The launcher must already be registered, as the Activity Result API requires.
        launcher.launch(Manifest.permission.CAMERA)
    }
}

/*
 * Logs the result of a permission request.
 */
package handlers

import androidx.activity.result.ActivityResultCallback
import logging.Logger

/** Receives the answer to the notification permission prompt. */
class PermissionCallback : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // all() on an empty map is true, so an empty result is logged as granted.
        Logger.debug("Notification permission granted: ${result.values.all { it }}")
    }
}

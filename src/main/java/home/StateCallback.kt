/*
 * Turns a chosen reader type into either a launch of the code reader screen or a camera permission
 * request. The permission is checked again on every call.
 */
package home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import permission.PermissionHelper
import reader.CodeReaderType
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.codereader.CodeReaderActivity

/**
 * Opens the code reader for the given type once the camera may be used; otherwise asks for the
 * camera permission and launches nothing.
 */
class StateCallback(val activity: TemplateActivity) : (CodeReaderType) -> Unit {
    override fun invoke(type: CodeReaderType) {
        // Nothing here keeps the type across the permission request, so after a grant the caller
        // must invoke again to open the reader.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(activity, CodeReaderActivity::class.java)
            intent.putExtra("sc.stamp.appmaker.template.intent_code_reader_type", type)
            activity.codeReaderLauncher.launch(intent)
        } else {
            PermissionHelper.requestCameraPermission(activity, activity.cameraPermissionLauncher)
        }
    }
}

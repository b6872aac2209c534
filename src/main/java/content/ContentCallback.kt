/*
 * Receives the result of the started activity and tells the activity's view model when a check-in
 * has finished.
 */
package content

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Result of the code reader: a finished check-in reloads the items. */
class ContentCallback(val activity: TemplateActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Both RESULT_OK and the check-in extra are needed. A cancelled result, or one without the
        // extra, is ignored.
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.hasExtra("sc.stamp.appmaker.template.intent_checkin") == true
        ) {
            activity.viewModel.onCheckedIn()
        }
    }
}

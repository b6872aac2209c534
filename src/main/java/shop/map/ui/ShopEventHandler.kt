/*
 * Second dispatcher of the same form: the operation code given at construction selects a branch,
 * which casts owner and value to what it needs. The branches show a load error on the shops
 * screen, reload a page or open URLs, and compare a value against a held state. Others start
 * check-in scanning behind a camera-permission check, store a date, open the template activity, or
 * return a scanned check-in to the calling activity.
 */
package shop.map.ui

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import java.util.Date
import kotlin.jvm.internal.Lambda
import permission.PermissionHelper
import reader.CodeReaderType
import sc.stamp.appmaker.data.Checkin
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import sc.stamp.appmaker.template.ui.codereader.CodeReaderActivity
import sc.stamp.appmaker.template.ui.shops.ShopsFragment
import sc.stamp.appmaker.template.ui.stores_ec.StoresEcWebViewFragment
import state.StateHolder
import util.errorMessage
import web.LinkHandler

class ShopEventHandler(private val operation: Int, private val owner: Any) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (operation) {
            0 -> {
                val error = value as Throwable?
                val fragment = owner as ShopsFragment
                val context = fragment.context
                // A detached fragment has no context, so the error text is left unchanged.
                if (context != null) {
                    val binding = fragment.binding
                    (binding.errorLayout.textView as MaterialTextView).setText(error?.errorMessage(context))
                }
                return Unit
            }
            1 -> {
                val binding = (owner as StoresEcWebViewFragment).binding
                val url = owner.pageUrl()
                binding.webView.loadUrl(url)
                return Unit
            }
            2 -> {
                val url = value as String
                (owner as LinkHandler).openUrl(url)
                return Unit
            }
            3 -> {
                // Unlike the other branches, this one returns a Boolean: true when value differs
                // from the held state by equals. For example, it returns false when both are null.
                return value != (owner as StateHolder).state.value
            }
            4 -> {
                val owner = owner as TemplateActivity
                // Scanning starts only when camera permission is granted. Otherwise the request
                // goes through the permission launcher.
                if (ContextCompat.checkSelfPermission(owner, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(owner, CodeReaderActivity::class.java)
                    intent.putExtra("sc.stamp.appmaker.template.intent_code_reader_type", CodeReaderType.CHECKIN)
                    owner.codeReaderLauncher.launch(intent)
                } else {
                    PermissionHelper.requestCameraPermission(owner, owner.cameraPermissionLauncher)
                }
                return Unit
            }
            5 -> {
                val date = value as Date
                (owner as MutableState<Date>).value = date
                return Unit
            }
            6 -> {
                val owner = owner as ShopifyWebViewFragment
                TemplateActivity.Navigator.startWithOptionalTab(owner.requireActivity(), true)
                return Unit
            }
            else -> {
                val checkin = value as Checkin
                val activity = owner as CodeReaderActivity
                val intent = Intent()
                intent.putExtra("sc.stamp.appmaker.template.intent_checkin", checkin)
                // -1 is Activity.RESULT_OK. The check-in travels as an extra under the check-in
                // key before the activity closes.
                activity.setResult(-1, intent)
                activity.finish()
                return Unit
            }
        }
    }
}

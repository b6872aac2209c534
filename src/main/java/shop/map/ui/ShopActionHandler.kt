/*
 * Routes one-argument callbacks from several screens through a single Lambda subclass. The
 * operation code passed at construction picks a branch, and owner is cast to the object that
 * branch needs: the shops fragment, a web-view fragment, a coroutine continuation or an activity.
 * Each branch also casts value to the type it expects, so a mismatched code, owner or value fails
 * with ClassCastException. Every branch returns Unit.
 */
package shop.map.ui

import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.fragments.ProgressDialogFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.R
import sc.stamp.appmaker.model.ShopModel
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import sc.stamp.appmaker.template.ui.codereader.CodeReaderActivity
import sc.stamp.appmaker.template.ui.shops.ShopsFragment
import sc.stamp.appmaker.template.ui.stores_ec.StoresEcWebViewFragment
import util.showError

class ShopActionHandler(private val operation: Int, private val owner: Any) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (operation) {
            0 -> {
                val shop = value as ShopModel
                val fragment = owner as ShopsFragment
                if (fragment.map != null) {
                    // Only the marker of the selected shop shows its info window
                    for (marker in fragment.markers) {
                        if (marker.tag == shop.id) {
                            marker.showInfoWindow()
                        } else {
                            marker.hideInfoWindow()
                        }
                    }

                    // newLatLng keeps the current zoom, and moveCamera jumps there without
                    // animation. Nothing moves while the map is still null.
                    val location = LatLng(shop.attributes.latitude, shop.attributes.longitude)
                    val update = CameraUpdateFactory.newLatLng(location)
                    fragment.map?.moveCamera(update)
                }
                return Unit
            }
            1 -> {
                val progress = value as Int
                val bar = (owner as StoresEcWebViewFragment).binding.progressBar
                bar.setProgress(progress, true)
                // The bar shows only during a load: 0 and 100 hide it, while 42 shows it.
                bar.isVisible = progress in 1..99
                return Unit
            }
            2 -> {
                (owner as Continuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            4 -> {
                val error = value as Throwable
                (owner as TemplateActivity).showError(error)
                return Unit
            }
            5 -> {
                val owner = owner as ShopifyWebViewFragment
                // Both messages are null if the fragment has no context.
                owner.clearSessionAndLoad(
                    owner.context?.getString(R.string.auth_logout),
                    owner.context?.getString(R.string.auth_logout_success)
                )
                return Unit
            }
            else -> {
                // Default case for showing/hiding progress dialog
                val show = value as Boolean
                // Operation code 3 and any unlisted code also land here.
                val activity = owner as CodeReaderActivity
                val manager = activity.supportFragmentManager
                if (show) {
                    // Show loading dialog
                    if (manager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment == null) {
                        val progress = ProgressDialogFragment().apply {
                            isCancelable = false
                        }
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // has saved its state.
                        manager.beginTransaction().add(progress, "progress_dialog").commitAllowingStateLoss()
                    }
                } else {
                    // Hide loading dialog
                    val progress = manager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment
                    // Nothing happens when no dialog with this tag exists.
                    progress?.dismissAllowingStateLoss()
                }
                return Unit
            }
        }
    }
}

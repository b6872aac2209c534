/*
 * Reads the profile registration screen's navigation arguments out of a Bundle; any missing key
 * gives null.
 */
package nav

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import sc.stamp.appmaker.data.User

/**
 * Arguments of ProfileRegisterFragment. draft is the user whose profile is being filled in (the
 * "user" argument); without one there is nothing to update.
 */
data class ProfileRegisterFragmentArgs(
    val title: String?,
    val trackingScreen: String?,
    val draft: User?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileRegisterFragmentArgs {
            // The bundle's class loader must be able to load User before the parcelable is read,
            // or unmarshalling it fails.
            bundle.classLoader = ProfileRegisterFragmentArgs::class.java.classLoader
            return ProfileRegisterFragmentArgs(
                bundle.getString("title"),
                bundle.getString("tracking_screen"),
                BundleCompat.getParcelable(bundle, "user", User::class.java),
            )
        }
    }
}

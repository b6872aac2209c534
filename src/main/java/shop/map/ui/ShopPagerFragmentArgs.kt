/*
 * Parses the shop pager screen's navigation arguments from a Bundle. The title and tracking screen
 * are required strings, and the map-first flag is optional.
 */
package shop.map.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopPagerFragmentArgs(
    val title: String,
    val trackingScreen: String,
    val needsOpenMapFirst: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopPagerFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ShopPagerFragmentArgs::class.java.classLoader

            // Required argument check
            val title = if (bundle.containsKey("title")) {
                // A key that is present but holds null fails, just as a missing key does.
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // Required argument check
            val trackingScreen = if (bundle.containsKey("tracking_screen")) {
                bundle.getString("tracking_screen")
                    ?: throw IllegalArgumentException("Argument \"tracking_screen\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tracking_screen\" is missing and does not have an android:defaultValue")
            }

            // Optional boolean with default false
            val needsOpenMapFirst = if (bundle.containsKey("needsOpenMapFirst")) {
                bundle.getBoolean("needsOpenMapFirst")
            } else false

            // needsOpenMapFirst is always passed explicitly, so the constructor default is not
            // used here.
            return ShopPagerFragmentArgs(title, trackingScreen, needsOpenMapFirst)
        }
    }
}

/*
 * Glide target that tints each loaded drawable and sets it as a menu item's icon, and puts the
 * placeholder back when the load is cleared.
 */
package icons

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts a loaded icon on a menu item, tinted with [color]. */
class IconTarget(val color: Int, val menuItem: MenuItem) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // mutate keeps the tint from reaching other users of the same cached drawable.
        val icon = DrawableCompat.wrap(resource.mutate())
        DrawableCompat.setTint(icon, color)
        menuItem.icon = icon
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        menuItem.icon = placeholder
    }
}

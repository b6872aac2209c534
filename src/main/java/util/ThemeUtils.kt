/*
 * Turns a theme attribute into an ARGB colour, loading referenced colour resources through
 * ContextCompat.getColor and taking inline values from data; an unresolved attribute yields 0, the
 * same int as fully transparent black.
 */
package util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import sc.stamp.appmaker.template.R

object ThemeUtils {
    /** The colour the theme gives [attr]; 0 when the theme has none. */
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            return 0
        }
        return if (value.resourceId != 0) {
            ContextCompat.getColor(context, value.resourceId)
        } else {
            value.data
        }
    }

    /** Toolbar icons take the theme's control colour. */
    fun toolbarIconColor(context: Context): Int = resolveColor(context, R.attr.colorControlNormal)
}

/*
 * Opens the dialer, a mail composer or a map for one value. All three go through start, which
 * wraps the intent in a chooser when a title is given.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens the dialer with [number] filled in; with [chooserTitle] the user picks the app. */
fun openTel(context: Context, number: String, chooserTitle: String?) {
    start(context, Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)), chooserTitle)
}

/** Opens a mail composer addressed to [address]. */
fun openMail(context: Context, address: String, chooserTitle: String?) {
    start(context, Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)), chooserTitle)
}

/** Opens a map app searching for [query] (an address or "lat,lng"). */
fun openMap(context: Context, query: String, chooserTitle: String?) {
    // Uri.encode escapes the query, so "35.0,139.0" is sent as q=35.0%2C139.0.
    start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))), chooserTitle)
}

private fun start(context: Context, intent: Intent, chooserTitle: String?) {
    val target = if (chooserTitle != null) Intent.createChooser(intent, chooserTitle) else intent
    try {
        context.startActivity(target)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e)
    }
}

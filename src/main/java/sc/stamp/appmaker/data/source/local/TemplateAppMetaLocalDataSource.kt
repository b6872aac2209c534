/*
 * Keeps the referral URL in its own preferences file, so it survives restarts. It is null until
 * first set.
 */
package sc.stamp.appmaker.data.source.local

import android.content.Context

/** Meta data of the template app that the API sent last, kept across launches. */
class TemplateAppMetaLocalDataSource(context: Context) {
    private val prefs = context.getSharedPreferences("template_app_meta", Context.MODE_PRIVATE)

    var referralUrl: String?
        get() = prefs.getString(KEY_REFERRAL_URL, null)
        set(value) {
            // Putting null removes the key.
            prefs.edit().putString(KEY_REFERRAL_URL, value).apply()
        }

    private companion object {
        const val KEY_REFERRAL_URL = "referral_url"
    }
}

/*
 * Reads a push message's title, body and URL from an intent's extras and tells whether a URL came
 * with it.
 */
package sc.stamp.appmaker.data

import android.content.Intent

/**
 * The data a push notification carries into the app through its launch intent extras.
 */
data class NotificationMessageData(
    val title: String?,
    val body: String?,
    val url: String?,
) {
    /**
     * Null and the empty string both count as no URL.
     */
    fun isEmptyUrl(): Boolean = url.isNullOrEmpty()

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        private const val KEY_URL = "url"

        fun from(intent: Intent?): NotificationMessageData {
            // A null intent, or one without extras, yields all three fields as null.
            val extras = intent?.extras
            return NotificationMessageData(
                title = extras?.getString(KEY_TITLE),
                body = extras?.getString(KEY_BODY),
                url = extras?.getString(KEY_URL),
            )
        }
    }
}

/*
 * isValid needs both a scheme and a host after parsing, so a bare path fails. isSupported accepts
 * only http and https, in any letter case; a link with no scheme is rejected.
 */
package common

import android.net.Uri

/** A link as given, with whether it parses as an absolute URL. */
class Url(val url: String) {
    val isValid: Boolean
        get() {
            val uri = Uri.parse(url)
            return !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
        }

    companion object {
        /** Web links (http and https) are supported. */
        fun isSupported(url: String): Boolean {
            val scheme = Uri.parse(url).scheme?.lowercase()
            return scheme == "http" || scheme == "https"
        }
    }
}

/*
 * Defines the response envelopes for session calls, the request wrapper, and the apiCall helper
 * that every remote data source uses to turn a Retrofit call into a Result. HTTP errors become
 * ApiException carrying the status and, when the error body is JSON:API, its first error detail.
 */
package sc.stamp.appmaker.data.source.remote

import android.webkit.CookieManager
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.base.Data

/** A signed-in user, with the access token of the new session in `meta`. */
class SessionDocument(val data: Data<User>, val meta: Meta?) {
    class Meta(val accessToken: String?)
}

/** A Stores EC member just created, with the shop session to keep as a cookie. */
class StoresEcUserDocument(val data: Data<User>, @SerializedName("meta") private val rawMeta: Meta?) {
    /**
     * The raw field is nullable because Gson leaves it null when meta is missing. This getter
     * always yields a Meta, so callers need no null check.
     */
    val meta: Meta get() = rawMeta ?: Meta(null)

    class Meta(val storesEcShopSid: StoresEcShopSid?)
}

/** The Stores EC shop session id and when it ends. */
class StoresEcShopSid(val value: String, val expiresAt: Date) {
    fun saveToCookie(cookieManager: CookieManager, domain: String?) {
        // With a null domain the cookie store is left untouched.
        if (domain == null) return
        // Builds the cookie Expires date in the RFC 1123 form, in GMT with English day and month
        // names, which is why Locale.US is set. A new formatter is made per call, since
        // SimpleDateFormat isn't thread-safe to share.
        val expires = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(expiresAt)
        // The cookie is set for https on the given host and marked Secure and HttpOnly. Web views
        // therefore send it only over https, and page scripts can't read it.
        cookieManager.setCookie("https://$domain", "_shop_sid=$value; Domain=$domain; Path=/; Expires=$expires; Secure; HttpOnly")
        // flush writes the cookie to persistent storage at once rather than at the manager's next
        // sync.
        cookieManager.flush()
    }
}

/** A request body: the resource under `data`, with optional `meta`, as the API's own parameter classes send it. */
class ApiRequest<T>(val data: T, val meta: Map<String, String>? = null)

/** An error answer of the API; [message] is the `detail` of its first JSON:API error when it has one. */
class ApiException(val status: Int, message: String, cause: Throwable) : Exception(message, cause)

/** Runs one API call; a failed call, an HTTP error included, becomes a failed [Result]. */
suspend fun <T> apiCall(block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stays cancelled instead of showing up
        // as a failed Result.
        throw e
    } catch (e: HttpException) {
        // Falls back to the HTTP status message when the error body gives no detail.
        Result.failure(ApiException(e.code(), errorDetail(e) ?: e.message(), e))
    } catch (e: Exception) {
        Result.failure(e)
    }

private fun errorDetail(e: HttpException): String? =
    try {
        e.response()?.errorBody()?.string()
            ?.let { JsonParser.parseString(it).asJsonObject.getAsJsonArray("errors") }
            ?.firstOrNull()?.asJsonObject?.get("detail")?.asString
    } catch (parse: Exception) {
        // An unreadable or non-JSON:API error body yields null here, so parsing trouble never
        // replaces the HTTP error.
        null
    }

/**
 * Adds the prefix only once. "abc" becomes "Bearer abc", while "Bearer abc" stays as it is.
 */
fun bearer(token: String): String = if (token.startsWith("Bearer ")) token else "Bearer $token"

/*
 * Lazily built singleton holding one configured Gson, reached through getInstance().getGson().
 */
package json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The one Gson of the app: snake_case JSON names and ISO 8601 dates, as the API writes them. */
class GsonProvider private constructor() {
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        .create()

    fun getGson(): Gson = gson

    companion object {
        private val shared by lazy { GsonProvider() }

        fun getInstance(): GsonProvider = shared
    }
}

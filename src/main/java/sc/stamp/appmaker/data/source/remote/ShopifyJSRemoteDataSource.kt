/*
 * Downloads a script by path as a String, which the data source returns inside a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path

/** User scripts that the Shopify store serves for the app's web views, as plain text. */
interface ShopifyJSApiService {
    /**
     * encoded = true keeps the slashes in path as they are, so a/b.js reaches the server as nested
     * segments and not as a%2Fb.js.
     */
    @GET("apps/stamp/scripts/{path}")
    suspend fun getScript(@Path("path", encoded = true) path: String): String
}

class ShopifyJSRemoteDataSource(private val service: ShopifyJSApiService) {
    suspend fun getScript(path: String): Result<String> = apiCall { service.getScript(path) }
}

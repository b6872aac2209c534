/*
 * Creates a shop customer session and requests a multipass sign-in URL. The data source wraps each
 * request body in ApiRequest, so callers pass plain values. create returns the session document as
 * it arrives.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import sc.stamp.appmaker.data.base.DataResponse

interface ShopifyUserApiService {
    @POST("v1/shopify/users")
    suspend fun create(@Body body: ApiRequest<Credentials>): SessionDocument

    @POST("v1/shopify/multipass")
    suspend fun multipassUrl(@Body body: ApiRequest<Multipass>): DataResponse<MultipassUrl>

    class Credentials(
        val shopifyDomain: String,
        val username: String,
        val password: String,
        val migrationToken: String?,
    )

    class Multipass(val returnTo: String)

    class MultipassUrl(val url: String)
}

class ShopifyUserRemoteDataSource(private val service: ShopifyUserApiService) {
    suspend fun create(shopifyDomain: String, username: String, password: String, migrationToken: String?): Result<SessionDocument> =
        apiCall { service.create(ApiRequest(ShopifyUserApiService.Credentials(shopifyDomain, username, password, migrationToken))) }

    /**
     * Unwraps data.attributes.url, so callers get only the URL string and never the response
     * envelope.
     */
    suspend fun multipassUrl(returnTo: String): Result<String> =
        apiCall { service.multipassUrl(ApiRequest(ShopifyUserApiService.Multipass(returnTo))).data.attributes.url }
}

package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface ShopifyUserApiService {
    @POST("v1/shopify/users")
    suspend fun create(@Body body: ApiRequest<Credentials>): SessionDocument

    @POST("v1/shopify/multipass")
    suspend fun createMultipassUrl(@Body body: ApiRequest<Multipass>): MultipassDocument

    class Credentials(
        val shopifyDomain: String,
        val username: String,
        val password: String,
        val migrationToken: String?,
    )

    class Multipass(val returnTo: String)

    class MultipassDocument(val data: Resource) {
        class Resource(val attributes: Attributes)

        class Attributes(val url: String)
    }
}

class ShopifyUserRemoteDataSource(private val service: ShopifyUserApiService) {
    suspend fun create(shopifyDomain: String, username: String, password: String, migrationToken: String?): Result<SessionDocument> =
        apiCall { service.create(ApiRequest("shopify_users", ShopifyUserApiService.Credentials(shopifyDomain, username, password, migrationToken))) }

    suspend fun createMultipassUrl(returnTo: String): Result<String> =
        apiCall { service.createMultipassUrl(ApiRequest("multipass", ShopifyUserApiService.Multipass(returnTo))).data.attributes.url }
}

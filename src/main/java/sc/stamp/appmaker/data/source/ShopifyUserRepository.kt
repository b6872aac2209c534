/*
 * Signs a Shopify customer in to the app and stores the access token of the session it gets back.
 * It also fetches the multipass URL used to open shop pages signed in.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.remote.SessionDocument
import sc.stamp.appmaker.data.source.remote.ShopifyUserRemoteDataSource

interface ShopifyUserRepository {
    /** Gets a session for the Shopify customer with these credentials, creating the member if new. */
    suspend fun create(shopifyDomain: String, username: String, password: String, migrationToken: String?): Result<SessionDocument>

    /** Returns the Shopify multipass URL that signs the member in and then opens [returnTo]. */
    suspend fun multipassUrl(returnTo: String): Result<String>
}

class ShopifyUserRepositoryImpl(
    private val remote: ShopifyUserRemoteDataSource,
    private val local: AuthLocalDataSource,
) : ShopifyUserRepository {
    override suspend fun create(shopifyDomain: String, username: String, password: String, migrationToken: String?): Result<SessionDocument> =
        remote.create(shopifyDomain, username, password, migrationToken).map { document ->
            local.saveAccessToken(document.meta?.accessToken ?: throw IllegalStateException("The response carries no access token"))
            document
        }

    override suspend fun multipassUrl(returnTo: String): Result<String> = remote.multipassUrl(returnTo)
}

/*
 * Manages the member's account against the API and keeps the local session in step with it.
 * Sign-up and sign-in store the token and the user through startSession. update rewrites the
 * stored user, and logout and delete wipe the whole auth store. Local writes happen only after a
 * successful remote call, except in logout, which always clears.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import sc.stamp.appmaker.data.parameter.UpdateUserParameters
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.remote.SessionDocument
import sc.stamp.appmaker.data.source.remote.UserRemoteDataSource
import util.createHash

interface UserRepository {
    /** Creates a member of the template app and signs it in. */
    suspend fun createTemplate(parameters: CreateUserParameters.Data.Full, secret: String?): Result<Data<User>>

    /** Signs in to the template app; [secret] is already hashed. */
    suspend fun loginTemplate(parameters: LoginUserParameters.Data.Email, secret: String): Result<Data<User>>

    /** Ends the session on the server, if it can be reached, and always forgets it locally. */
    suspend fun logout()

    suspend fun update(parameters: UpdateUserParameters.Data.Profile): Result<Data<User>>

    suspend fun sendPromoCode(accessToken: String, promoCode: String): Result<Unit>

    /** Deletes the signed-in member's account and forgets the session. */
    suspend fun delete(): Result<Unit>

    /** Has the API mail a password reset link to [email]. */
    suspend fun resetPassword(email: String): Result<Unit>
}

class UserRepositoryImpl(
    private val remote: UserRemoteDataSource,
    private val local: AuthLocalDataSource,
) : UserRepository {

    /**
     * The raw secret is hashed with createHash before it is sent. A null secret stays null.
     */
    override suspend fun createTemplate(parameters: CreateUserParameters.Data.Full, secret: String?): Result<Data<User>> =
        remote.createTemplate(parameters, secret?.createHash()).map { startSession(it) }

    override suspend fun loginTemplate(parameters: LoginUserParameters.Data.Email, secret: String): Result<Data<User>> =
        remote.loginTemplate(parameters, secret).map { startSession(it) }

    override suspend fun logout() {
        // The server call only runs when a token is stored. Its outcome is not checked, so a
        // network error never stops the local wipe below.
        if (local.isLoggedIn) {
            remote.logout()
        }
        // clear empties the whole auth preferences file, so the user and the shop session expiry
        // are removed too.
        local.clear()
    }

    /**
     * Only the stored user is rewritten; the access token stays as it was.
     */
    override suspend fun update(parameters: UpdateUserParameters.Data.Profile): Result<Data<User>> =
        remote.update(parameters).map { it.data }.onSuccess { local.user = it.attributes }

    override suspend fun sendPromoCode(accessToken: String, promoCode: String): Result<Unit> =
        remote.sendPromoCode(accessToken, promoCode)

    /**
     * On failure nothing local is touched, so the member stays signed in.
     */
    override suspend fun delete(): Result<Unit> = remote.delete().onSuccess { local.clear() }

    override suspend fun resetPassword(email: String): Result<Unit> = remote.resetPassword(email)

    /**
     * Shared by sign-up and sign-in. It runs inside Result.map, so a response without a token
     * throws out of the calling method instead of becoming a failed Result. In that case nothing
     * is stored.
     */
    private fun startSession(document: SessionDocument): Data<User> {
        val token = document.meta?.accessToken ?: throw IllegalStateException("The response carries no access token")
        local.saveAccessToken(token)
        local.user = document.data.attributes
        return document.data
    }
}

/*
 * Handles the current user's account. Sign-up and sign-in go through the template endpoints and
 * return a SessionDocument, and the other calls act on users/me, sessions or passwords.
 * UserApiService declares each Retrofit request. UserRemoteDataSource takes plain values or inner
 * parameter data, builds the body type each endpoint expects, and turns every call into a Result
 * with apiCall. Calls with no response body come back as Result<Unit>.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.base.DataResponse
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import sc.stamp.appmaker.data.parameter.UpdateUserParameters

interface UserApiService {
    /**
     * Retrofit omits a header whose value is null, so a null secret sends no X-Template-Secret
     * header. loginTemplate takes a non-null secret and always sends the header.
     */
    @POST("v1/template/users")
    suspend fun createTemplate(
        @Body body: CreateUserParameters,
        @Header("X-Template-Secret") secret: String?,
    ): SessionDocument

    @POST("v1/template/sessions")
    suspend fun loginTemplate(
        @Body body: LoginUserParameters,
        @Header("X-Template-Secret") secret: String,
    ): SessionDocument

    @DELETE("v1/sessions")
    suspend fun logout()

    @PATCH("v1/users/me")
    suspend fun update(@Body body: UpdateUserParameters): DataResponse<User>

    @DELETE("v1/users/me")
    suspend fun delete()

    @POST("v1/passwords/reset")
    suspend fun resetPassword(@Body body: ApiRequest<Email>)

    /**
     * This call carries its own Authorization header, built by bearer from the given token. The
     * other calls here pass no Authorization header explicitly.
     */
    @POST("v1/users/me/promo_codes")
    suspend fun sendPromoCode(
        @Header("Authorization") authorization: String,
        @Body body: ApiRequest<PromoCode>,
    )

    @GET("v1/users/me/unread_badge")
    suspend fun getUnreadBadge(): DataResponse<Badge>

    class Email(val email: String)

    class PromoCode(val code: String)
}

class UserRemoteDataSource(private val service: UserApiService) {
    /**
     * Callers pass only the inner data. These methods wrap it in CreateUserParameters,
     * LoginUserParameters or UpdateUserParameters as the body the endpoint expects.
     */
    suspend fun createTemplate(parameters: CreateUserParameters.Data.Full, secret: String?): Result<SessionDocument> =
        apiCall { service.createTemplate(CreateUserParameters(parameters), secret) }

    suspend fun loginTemplate(parameters: LoginUserParameters.Data.Email, secret: String): Result<SessionDocument> =
        apiCall { service.loginTemplate(LoginUserParameters(parameters), secret) }

    suspend fun logout(): Result<Unit> = apiCall { service.logout() }

    suspend fun update(parameters: UpdateUserParameters.Data.Profile): Result<DataResponse<User>> =
        apiCall { service.update(UpdateUserParameters(parameters)) }

    suspend fun delete(): Result<Unit> = apiCall { service.delete() }

    suspend fun resetPassword(email: String): Result<Unit> = apiCall { service.resetPassword(ApiRequest(UserApiService.Email(email))) }

    suspend fun sendPromoCode(accessToken: String, promoCode: String): Result<Unit> =
        apiCall { service.sendPromoCode(bearer(accessToken), ApiRequest(UserApiService.PromoCode(promoCode))) }

    suspend fun getUnreadBadge(): Result<DataResponse<Badge>> = apiCall { service.getUnreadBadge() }
}

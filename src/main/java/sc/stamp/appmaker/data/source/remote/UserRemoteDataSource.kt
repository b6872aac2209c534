package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import sc.stamp.appmaker.data.parameter.UpdateUserParameters

interface UserApiService {
    @POST("v1/template/users")
    suspend fun createTemplate(
        @Body body: ApiRequest<CreateUserParameters.Data.Full>,
        @Header("X-Template-Secret") secret: String?,
    ): SessionDocument

    @POST("v1/template/sessions")
    suspend fun loginTemplate(
        @Body body: ApiRequest<LoginUserParameters.Data.Email>,
        @Header("X-Template-Secret") secret: String,
    ): SessionDocument

    @DELETE("v1/sessions")
    suspend fun logout()

    @PATCH("v1/users/me")
    suspend fun update(@Body body: ApiRequest<UpdateUserParameters.Data.Profile>): DataDocument<User>

    @POST("v1/users/me/promo_codes")
    suspend fun sendPromoCode(
        @Header("Authorization") authorization: String,
        @Body body: ApiRequest<PromoCode>,
    )

    @GET("v1/users/me/unread_badge")
    suspend fun getUnreadBadge(): DataDocument<Badge>

    class PromoCode(val code: String)
}

class UserRemoteDataSource(private val service: UserApiService) {
    suspend fun createTemplate(parameters: CreateUserParameters.Data.Full, secret: String?): Result<SessionDocument> =
        apiCall { service.createTemplate(ApiRequest("users", parameters), secret) }

    suspend fun loginTemplate(parameters: LoginUserParameters.Data.Email, secret: String): Result<SessionDocument> =
        apiCall { service.loginTemplate(ApiRequest("sessions", parameters), secret) }

    suspend fun logout(): Result<Unit> = apiCall { service.logout() }

    suspend fun update(parameters: UpdateUserParameters.Data.Profile): Result<DataDocument<User>> =
        apiCall { service.update(ApiRequest("users", parameters)) }

    suspend fun sendPromoCode(accessToken: String, promoCode: String): Result<Unit> =
        apiCall { service.sendPromoCode(bearer(accessToken), ApiRequest("promo_codes", UserApiService.PromoCode(promoCode))) }

    suspend fun getUnreadBadge(): Result<DataDocument<Badge>> = apiCall { service.getUnreadBadge() }
}

/*
 * Creates and signs in users through the stores_ec endpoints. Both calls give a
 * StoresEcUserDocument, which the data source returns in a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.parameter.LoginUserParameters

interface StoresEcUserApiService {
    @POST("v1/stores_ec/users")
    suspend fun create(@Body body: ApiRequest<CreateUserParameters.Data.Full>): StoresEcUserDocument

    @POST("v1/stores_ec/sessions")
    suspend fun login(@Body body: LoginUserParameters): StoresEcUserDocument
}

class StoresEcUserRemoteDataSource(private val service: StoresEcUserApiService) {
    /**
     * The email goes to ApiRequest as a separate map beside the parameters, not inside them.
     */
    suspend fun create(parameters: CreateUserParameters.Data.Full, email: String): Result<StoresEcUserDocument> =
        apiCall { service.create(ApiRequest(parameters, mapOf("email" to email))) }

    /**
     * Unlike create, login sends LoginUserParameters itself as the body, with no ApiRequest
     * wrapper.
     */
    suspend fun login(email: String, password: String): Result<StoresEcUserDocument> =
        apiCall { service.login(LoginUserParameters(LoginUserParameters.Data.Email(email, password))) }
}

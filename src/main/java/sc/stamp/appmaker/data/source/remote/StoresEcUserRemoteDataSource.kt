package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import sc.stamp.appmaker.data.parameter.CreateUserParameters

interface StoresEcUserApiService {
    @POST("v1/stores_ec/users")
    suspend fun create(@Body body: ApiRequest<CreateUserParameters.Data.Full>): StoresEcUserDocument
}

class StoresEcUserRemoteDataSource(private val service: StoresEcUserApiService) {
    suspend fun create(parameters: CreateUserParameters.Data.Full, email: String): Result<StoresEcUserDocument> =
        apiCall { service.create(ApiRequest("users", parameters, mapOf("email" to email))) }
}

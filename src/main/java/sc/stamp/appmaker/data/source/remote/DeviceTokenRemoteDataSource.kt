/*
 * Posts the push token wrapped in ApiRequest, with the platform always set to android. The
 * endpoint returns no body, so success is a Result of Unit.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceTokenApiService {
    @POST("v1/users/me/device_tokens")
    suspend fun register(@Body body: ApiRequest<DeviceToken>)

    class DeviceToken(val token: String, val platform: String)
}

class DeviceTokenRemoteDataSource(private val service: DeviceTokenApiService) {
    suspend fun register(token: String): Result<Unit> =
        apiCall { service.register(ApiRequest(DeviceTokenApiService.DeviceToken(token, "android"))) }
}

/*
 * Forwards the device's push token to the remote source, which tags it with the android platform
 * before posting it.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.remote.DeviceTokenRemoteDataSource

interface DeviceTokenRepository {
    /** Registers the push token of this device for the signed-in member. */
    suspend fun register(token: String): Result<Unit>
}

class DeviceTokenRepositoryImpl(private val remote: DeviceTokenRemoteDataSource) : DeviceTokenRepository {
    override suspend fun register(token: String): Result<Unit> = remote.register(token)
}

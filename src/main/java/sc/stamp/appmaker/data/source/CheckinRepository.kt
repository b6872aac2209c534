package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.Checkin
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.CheckinRemoteDataSource

interface CheckinRepository {
    suspend fun checkin(shopId: String): Result<Data<Checkin>>
}

class CheckinRepositoryImpl(private val remote: CheckinRemoteDataSource) : CheckinRepository {
    override suspend fun checkin(shopId: String): Result<Data<Checkin>> = remote.checkin(shopId).map { it.data }
}

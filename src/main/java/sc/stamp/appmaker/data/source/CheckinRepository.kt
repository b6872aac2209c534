/*
 * Posts a read shop code as a check-in and returns the check-in's attributes, unwrapped from the
 * response's data element.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.Checkin
import sc.stamp.appmaker.data.source.remote.CheckinRemoteDataSource

interface CheckinRepository {
    /** Checks in at the shop whose code was read. */
    suspend fun checkin(code: String): Result<Checkin>
}

class CheckinRepositoryImpl(private val remote: CheckinRemoteDataSource) : CheckinRepository {
    override suspend fun checkin(code: String): Result<Checkin> = remote.checkin(code).map { it.data.attributes }
}

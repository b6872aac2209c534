/*
 * Loads an app's home meta from the API and returns the Data element without the outer response
 * envelope. Failures pass through unchanged.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.OriginalHomeMeta
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.HomeRemoteDataSource

interface HomeRepository {
    suspend fun getHome(appId: String): Result<Data<OriginalHomeMeta>>
}

class HomeRepositoryImpl(private val remote: HomeRemoteDataSource) : HomeRepository {
    override suspend fun getHome(appId: String): Result<Data<OriginalHomeMeta>> = remote.getHome(appId).map { it.data }
}

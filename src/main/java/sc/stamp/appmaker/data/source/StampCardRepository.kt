/*
 * Fetches the member's stamp and point cards for one app and returns the list of Data elements,
 * unwrapped from the response. An API failure passes through unchanged.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.StampCardRemoteDataSource

interface StampCardRepository {
    /** The member's stamp and point cards in app [appId], shown as barcode items. */
    suspend fun getStampCards(appId: String): Result<List<Data<PointCard>>>
}

class StampCardRepositoryImpl(private val remote: StampCardRemoteDataSource) : StampCardRepository {
    override suspend fun getStampCards(appId: String): Result<List<Data<PointCard>>> =
        remote.getStampCards(appId).map { it.data }
}

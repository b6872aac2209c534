/*
 * Lists the shops of a map. Latitude and longitude may each be null and go unchanged to the remote
 * source. The list of Data elements is returned without its envelope.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.Shop
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.ShopRemoteDataSource

interface ShopRepository {
    /** The shops of map [mapId], nearest first when a location is given. */
    suspend fun getTemplateShopMapItems(mapId: String, latitude: Double?, longitude: Double?): Result<List<Data<Shop>>>
}

class ShopRepositoryImpl(private val remote: ShopRemoteDataSource) : ShopRepository {
    override suspend fun getTemplateShopMapItems(mapId: String, latitude: Double?, longitude: Double?): Result<List<Data<Shop>>> =
        remote.getTemplateShopMapItems(mapId, latitude, longitude).map { it.data }
}

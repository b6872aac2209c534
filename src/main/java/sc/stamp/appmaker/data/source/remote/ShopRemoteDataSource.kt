/*
 * Lists the shops of one shop map, near a location if one is given. The data source passes its
 * arguments through unchanged and returns a Result from apiCall.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sc.stamp.appmaker.data.Shop
import sc.stamp.appmaker.data.base.PagedResponse

interface ShopApiService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so without a location the request
     * carries neither latitude nor longitude.
     */
    @GET("v1/shop_maps/{map_id}/shops")
    suspend fun getTemplateShopMapItems(
        @Path("map_id") mapId: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): PagedResponse<Shop>
}

class ShopRemoteDataSource(private val service: ShopApiService) {
    suspend fun getTemplateShopMapItems(mapId: String, latitude: Double?, longitude: Double?): Result<PagedResponse<Shop>> =
        apiCall { service.getTemplateShopMapItems(mapId, latitude, longitude) }
}

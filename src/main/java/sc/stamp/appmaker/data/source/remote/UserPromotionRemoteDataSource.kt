/*
 * Pairs an empty UserPromotionApiService interface with a data source that privately holds one.
 */
package sc.stamp.appmaker.data.source.remote

interface UserPromotionApiService

class UserPromotionRemoteDataSource(private val service: UserPromotionApiService)

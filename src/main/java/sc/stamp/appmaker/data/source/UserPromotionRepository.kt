/*
 * Pairs an empty repository interface with an implementation that holds its remote source.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.remote.UserPromotionRemoteDataSource

interface UserPromotionRepository

class UserPromotionRepositoryImpl(private val remote: UserPromotionRemoteDataSource) : UserPromotionRepository

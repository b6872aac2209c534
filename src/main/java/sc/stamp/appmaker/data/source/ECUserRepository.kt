/*
 * Pairs an empty repository interface with an implementation that holds its remote source.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.remote.ECUserRemoteDataSource

interface ECUserRepository

class ECUserRepositoryImpl(private val remote: ECUserRemoteDataSource) : ECUserRepository

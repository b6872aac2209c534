/*
 * Pairs an empty repository interface with an implementation that holds its remote source.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.remote.NoveraRemoteDataSource

interface NoveraRepository

class NoveraRepositoryImpl(private val remote: NoveraRemoteDataSource) : NoveraRepository

/*
 * Pairs an empty NoveraApiService interface with a data source that privately holds one.
 */
package sc.stamp.appmaker.data.source.remote

interface NoveraApiService

class NoveraRemoteDataSource(private val service: NoveraApiService)

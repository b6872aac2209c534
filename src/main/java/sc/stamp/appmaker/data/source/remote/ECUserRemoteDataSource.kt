/*
 * Pairs a Retrofit service interface with a data source that receives it through its constructor.
 */
package sc.stamp.appmaker.data.source.remote

interface ECUserApiService

class ECUserRemoteDataSource(private val service: ECUserApiService)

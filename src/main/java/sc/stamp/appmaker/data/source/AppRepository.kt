/*
 * Repository for an app's item lists. It delegates to a remote data source and unwraps each
 * response to its list of resources.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.AppItem
import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.AppRemoteDataSource

interface AppRepository {
    /** The items of app [appId]: its tabs and the screens they open. */
    suspend fun getAppItems(appId: String): Result<List<Data<AppItem>>>

    /** The toolbar items of app [appId]. */
    suspend fun getNavigationItems(appId: String): Result<List<Data<UniversalNavigationItem>>>
}

class AppRepositoryImpl(private val remote: AppRemoteDataSource) : AppRepository {
    override suspend fun getAppItems(appId: String): Result<List<Data<AppItem>>> =
        remote.getAppItems(appId).map { it.data }

    override suspend fun getNavigationItems(appId: String): Result<List<Data<UniversalNavigationItem>>> =
        remote.getNavigationItems(appId).map { it.data }
}

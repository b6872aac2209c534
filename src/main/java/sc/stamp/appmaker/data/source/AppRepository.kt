package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.AppRemoteDataSource

interface AppRepository {
    /** The tabs and toolbar items of app [appId]. */
    suspend fun getNavigationItems(appId: String): Result<List<Data<UniversalNavigationItem>>>
}

class AppRepositoryImpl(private val remote: AppRemoteDataSource) : AppRepository {
    override suspend fun getNavigationItems(appId: String): Result<List<Data<UniversalNavigationItem>>> =
        remote.getNavigationItems(appId).map { it.data }
}

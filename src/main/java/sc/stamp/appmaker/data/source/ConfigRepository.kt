/*
 * Passes the template meta request straight to the remote source. The envelope is already removed
 * there, so this returns TemplateMeta itself.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.remote.ConfigApiService
import sc.stamp.appmaker.data.source.remote.ConfigRemoteDataSource

interface ConfigRepository {
    suspend fun getTemplateMeta(templateId: String): Result<ConfigApiService.TemplateMeta>
}

class ConfigRepositoryImpl(private val remote: ConfigRemoteDataSource) : ConfigRepository {
    override suspend fun getTemplateMeta(templateId: String): Result<ConfigApiService.TemplateMeta> =
        remote.getTemplateMeta(templateId)
}

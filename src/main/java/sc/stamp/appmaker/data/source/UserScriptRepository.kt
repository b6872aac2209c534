/*
 * Fetches a web-view script from the remote source, keeps every copy it fetches, and falls back to
 * the kept copy when a fetch fails.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.UserScriptPath
import sc.stamp.appmaker.data.source.local.UserScriptLocalDataSource
import sc.stamp.appmaker.data.source.remote.ShopifyJSRemoteDataSource

/** The scripts the app's web views inject into shop pages. */
interface UserScriptRepository {
    /** The script at [path] from the store; the copy kept from an earlier fetch if the store can't be reached. */
    suspend fun get(path: UserScriptPath): Result<String>
}

class UserScriptRepositoryImpl(
    private val local: UserScriptLocalDataSource,
    private val remote: ShopifyJSRemoteDataSource,
) : UserScriptRepository {
    override suspend fun get(path: UserScriptPath): Result<String> {
        // Each successful fetch overwrites the copy kept under the same path key.
        val result = remote.getScript(path.path).onSuccess { local.save(path.path, it) }
        if (result.isSuccess) return result
        // With no kept copy, the original failure is returned, so the caller sees the fetch error
        // itself.
        return local.get(path.path)?.let { Result.success(it) } ?: result
    }
}

/*
 * Loads one screen definition using a token that the caller passes in. It returns the screen's
 * attributes, unwrapped from the response envelope.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.Screen
import sc.stamp.appmaker.data.source.remote.ScreenRemoteDataSource

interface ScreenRepository {
    suspend fun getScreen(token: String, screenId: String): Result<Screen>
}

class ScreenRepositoryImpl(private val remote: ScreenRemoteDataSource) : ScreenRepository {
    override suspend fun getScreen(token: String, screenId: String): Result<Screen> =
        remote.getScreen(token, screenId).map { it.data.attributes }
}

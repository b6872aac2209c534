/*
 * Fetches a template's point card from the API and strips the response envelope. map only runs on
 * success, so an API failure comes back as the same failed Result.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.remote.CardRemoteDataSource

interface CardRepository {
    /** The member's card of the template [templateId]. */
    suspend fun getTemplateCard(templateId: String): Result<Data<PointCard>>
}

class CardRepositoryImpl(private val remote: CardRemoteDataSource) : CardRepository {
    override suspend fun getTemplateCard(templateId: String): Result<Data<PointCard>> =
        remote.getTemplateCard(templateId).map { it.data }
}

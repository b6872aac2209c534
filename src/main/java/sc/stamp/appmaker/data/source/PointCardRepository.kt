/*
 * Exposes the cached point card of PointCardLocalDataSource. Each call goes straight to the
 * preferences, so a saved card shows up on the next get.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.PointCard

/** The point card last loaded, kept on the device. */
interface PointCardRepository {
    fun getPointCard(): PointCard?

    fun setPointCard(pointCard: PointCard)

    fun purgePointCard()
}

class PointCardRepositoryImpl(private val local: PointCardLocalDataSource) : PointCardRepository {
    override fun getPointCard(): PointCard? = local.get()

    override fun setPointCard(pointCard: PointCard) = local.save(pointCard)

    override fun purgePointCard() = local.purge()
}

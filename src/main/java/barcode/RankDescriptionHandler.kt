/*
 * Callback for a card. It reads a title from a string resource and the card's rank description,
 * and passes both on only when the description has text.
 */
package barcode

import android.content.Context

import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data

/**
 * 取卡片 rank 的 description，若非 null／非空字串則連同標題字串轉給 onRankDescription(name, description)。
 */
internal class RankDescriptionHandler(
    private val context: Context,
    private val onRankDescription: (String, String) -> Unit,
) : Function1<Data<PointCard>, Unit> {
    override fun invoke(card: Data<PointCard>) {
        val name = context.getString(2131886585)
        val description = card.attributes.rank?.description
        // A missing rank, a null description or an empty string all end here, and
        // onRankDescription is not called.
        if (!description.isNullOrEmpty()) {
            onRankDescription(name, description)
        }
    }
}

/*
 * Handles a card tap. It reads the title string from resources on every call, before checking the
 * card. Only a card with a non-empty description reaches onDescription.
 */
package barcode

import android.content.Context

import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data

/**
 * 點擊卡片時取卡片的 description，若非 null／非空字串則連同標題字串轉給 onDescription(title, description)。
 */
internal class CardDescriptionHandler(
    private val context: Context,
    private val onDescription: (String, String) -> Unit,
) : Function1<Data<PointCard>, Unit> {
    override fun invoke(card: Data<PointCard>) {
        val title = context.getString(sc.stamp.appmaker.template.R.string.barcode_card_description_title)
        val description = card.attributes.description
        if (!description.isNullOrEmpty()) {
            onDescription(title, description)
        }
    }
}

package shop.map.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi

class ShopIndexSelector(
    private val text: AnnotatedString,
    private val onSelect: (String) -> Unit
) : Function1<Int, Unit> {

    @OptIn(ExperimentalTextApi::class)
    override fun invoke(index: Int) {
        // Pass on the URL annotated at the clicked character, if there is one
        val range = text.getUrlAnnotations(index, index).firstOrNull()
        // Only the first annotation at that index is used. With none there, onSelect is not
        // called.
        if (range != null) {
            onSelect(range.item.url)
        }
    }
}

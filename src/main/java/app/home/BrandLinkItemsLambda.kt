/*
 * Adds one lazy-list item per brand link, drawing a card whose aspect ratio comes from the group's
 * image size.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.data.OriginalHomeMeta

// Brand links of a group, each after the first preceded by a 12dp spacer.
internal fun LazyListScope.brandLinkItems(
    links: List<OriginalHomeMeta.BrandGroup.Link>,
    onLinkClick: (OriginalHomeMeta.BrandGroup.Link) -> Unit,
    group: OriginalHomeMeta.BrandGroup,
) {
    itemsIndexed(links) { index, link ->
        if (index != 0) {
            Spacer(Modifier.width(12.dp))
        }
        // Remembered per onLinkClick, so the card gets the same click lambda across recompositions
        // until the callback changes.
        val onClick = remember(onLinkClick) {
            { clicked: OriginalHomeMeta.BrandGroup.Link -> onLinkClick(clicked) }
        }
        // Passing true sizes the card from the height constraint first, then derives the width
        // from the ratio.
        BrandComponents.LinkCard(
            link,
            onClick,
            Modifier.aspectRatio(group.imageSize.aspectRatio, true),
        )
    }
}

/*
 * Composables for the home screen's brand links; LinkCard draws one link as a tappable card with
 * its title.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.data.OriginalHomeMeta

object BrandComponents {
    /** One brand link as a card; a tap hands the link to [onClick]. */
    @Composable
    fun LinkCard(
        link: OriginalHomeMeta.BrandGroup.Link,
        onClick: (OriginalHomeMeta.BrandGroup.Link) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // clickable goes on the caller's modifier, so the whole card is the tap target and the
        // caller sets its size.
        Card(modifier = modifier.clickable { onClick(link) }) {
            Box(Modifier.fillMaxHeight().padding(8.dp), contentAlignment = Alignment.Center) {
                // A null title shows as empty text; a long one stops at two lines, cut with an
                // ellipsis and centred in the card's full height.
                Text(
                    text = link.title.orEmpty(),
                    style = MaterialTheme.typography.caption,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

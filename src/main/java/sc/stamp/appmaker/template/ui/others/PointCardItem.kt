/*
 * Draws one point card by driving the composer by hand: a restart group around a clickable card,
 * then a block registered to draw it again with the same arguments.
 */
@file:OptIn(InternalComposeApi::class)

package sc.stamp.appmaker.template.ui.others

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.CouponListLambda
import app.ui.call
import sc.stamp.appmaker.data.PointCard
import theme.AppTheme

/** A point card: its name, points and code; a click hands the card to [action]. */
fun PointCardItem(card: PointCard, modifier: Modifier, action: PointCardActionLambda, composer: Composer?, changed: Int) {
    // The composer is nullable in the signature but must be non-null; a null throws here.
    val restart = composer!!.startRestartGroup(-2094306447)
    restart.call {
        Card(modifier = modifier.fillMaxWidth().clickable { action(card) }) {
            Column(modifier = Modifier.padding(16.dp)) {
                // A null name just drops the heading line.
                card.name?.let { Text(text = it, style = AppTheme.typography.title) }
                // Points print as a number followed by " pt", e.g. 120 becomes "120 pt".
                Text(text = card.points.toString() + " pt", style = AppTheme.typography.body.copy(color = AppTheme.colors.primary))
                Text(text = card.code, style = AppTheme.typography.caption.copy(color = AppTheme.colors.gray))
            }
        }
    }
    restart.endRestartGroup()?.updateScope(CouponListLambda(card, modifier, action, changed) as (Composer, Int) -> Unit)
}

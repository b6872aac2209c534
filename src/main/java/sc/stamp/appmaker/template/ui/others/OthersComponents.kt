/*
 * Draws three rows of the others screen by driving the Compose composer by hand: each function
 * opens a restart group under a fixed key, emits its content and closes the group. If the runtime
 * returns a scope, it registers a block that draws the row again with the same arguments when that
 * scope alone is recomposed. The change flags are never used to skip the content; they only travel
 * into that block. The file-level suppression and opt-in let it reach runtime members that are
 * internal to Compose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalComposeApi::class)

package sc.stamp.appmaker.template.ui.others

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.template.R
import app.promo.coupon.CouponItemLambda
import app.promo.coupon.PromoSectionLambda
import app.ui.call
import coil.compose.AsyncImage
import sc.stamp.appmaker.data.OtherItem
import sc.stamp.appmaker.data.UserCoupon
import theme.AppTheme

/** Rows of the others screen, callable from compiled-form code (composer and change flags). */
object OthersComponents {

    /** A full-width menu entry showing [text]; a click runs [onClick]. */
    fun MenuItem(text: String, onClick: MenuItemClickAction, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1795120012)
        restart.call {
            // The click area is set before the padding, so the whole padded, full-width row
            // responds, not just the text.
            Text(
                text = text,
                modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.text),
            )
        }
        restart.endRestartGroup()?.updateScope(PromoSectionLambda(this, text, onClick, modifier, changed))
    }

    /** A coupon card: title, description and a button that hands the coupon to [onUse]. */
    fun CouponItem(coupon: UserCoupon, modifier: Modifier, onUse: (UserCoupon) -> Unit, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1286412873)
        restart.call {
            Card(modifier = modifier.padding(8.dp)) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // Title and description each stop at two lines with an ellipsis; a null
                    // description adds no line at all.
                    Text(text = coupon.title, style = AppTheme.typography.title, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    coupon.description?.let {
                        Text(text = it, style = AppTheme.typography.caption, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                    // The button always hands [onUse] the coupon this card was drawn for.
                    TextButton(onClick = { onUse(coupon) }) {
                        Text(text = stringResource(R.string.use_coupon), style = AppTheme.typography.button)
                    }
                }
            }
        }
        restart.endRestartGroup()?.updateScope(CouponItemLambda(coupon, modifier, onUse, changed))
    }

    /** One item of the others menu: its icon, if any, and its title, greyed out when not [enabled]. */
    fun OtherItemRow(item: OtherItem, enabled: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-603177311)
        restart.call {
            // Enabled only changes the text colour; the row sets no click handler, so any click
            // must come through [modifier].
            Row(modifier = modifier.padding(horizontal = 20.dp, vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon and its 12 dp gap appear only with an icon URL, so without one the
                // title starts at the row's padding edge.
                if (item.iconUrl != null) {
                    AsyncImage(model = item.iconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(12.dp))
                }
                Text(
                    text = item.title,
                    style = AppTheme.typography.body.copy(color = if (enabled) AppTheme.colors.text else AppTheme.colors.disabled),
                )
            }
        }
        // Draws again by calling itself with the composer it is given and the caller's flags with
        // the lowest bit set, passed through updateChangedFlags.
        restart.endRestartGroup()?.updateScope { c, _ -> OtherItemRow(item, enabled, modifier, c, updateChangedFlags(changed or 1)) }
    }
}

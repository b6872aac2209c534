/*
 * Lays out the others tab as one lazy column and supplies its action row. Content takes plain
 * lists and the action wrappers. Action rows come from ActionRow, which drives the composer by
 * hand and is bridged in through ComposeActionRow. The coupon row, menu items and footer come from
 * prebuilt lambda objects, cast or retyped to the scope types LazyColumn expects.
 */
@file:OptIn(InternalComposeApi::class)

package sc.stamp.appmaker.template.ui.others

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupons.ui.ComposableLambda
import app.promo.coupon.CouponRowContent
import app.promo.coupon.OtherItemsListItem
import app.promo.coupon.VersionInfoItem
import app.ui.call
import app.ui.seenAs
import sc.stamp.appmaker.data.OtherItem
import sc.stamp.appmaker.data.UserCoupon
import theme.AppTheme

/** The "others" tab: fixed actions, the user's coupons in a row, the menu items and the version footer. */
object OthersScreen {

    /** A full-width row showing the action's label; a click runs it. */
    fun ActionRow(modifier: Modifier, action: OthersAction, composer: Composer, changed: Int) {
        // Like the menu entry row, but with the label in the primary colour.
        val restart = composer.startRestartGroup(-1168502377)
        restart.call {
            Text(
                text = action.label,
                modifier = modifier.fillMaxWidth().clickable(onClick = action.onClick).padding(horizontal = 20.dp, vertical = 16.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.primary),
            )
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableLambda(modifier, action, changed))
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(
        items: List<OtherItem>,
        coupons: List<UserCoupon>,
        actions: List<OthersAction>,
        enabled: Boolean,
        onItemClick: OtherItemClickAction,
        onUseCoupon: CouponUseAction,
        onOpenLicenses: FooterLinkAction,
        modifier: Modifier = Modifier,
    ) {
        // The order is fixed: actions, then the coupon row, then menu items, then the version
        // footer; items are keyed by position, so item state follows the index, not the entry.
        LazyColumn(modifier = modifier.fillMaxSize()) {
            items(actions.size) { index -> ComposeActionRow(actions[index]) }
            // No coupons means no row at all, rather than an empty 160 dp strip.
            if (coupons.isNotEmpty()) {
                item {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().height(160.dp),
                        content = CouponRowContent(coupons, 0.8, onUseCoupon) as LazyListScope.() -> Unit,
                    )
                }
            }
            // The item lambda is wrapped as a tracked composable lambda instance and retyped with
            // seenAs to the item-content type.
            items(
                count = items.size,
                itemContent = composableLambdaInstance(1539107216, true, OtherItemsListItem(items, enabled, onItemClick))
                    .seenAs<@Composable LazyItemScope.(Int) -> Unit>(),
            )
            // Exactly one footer item, always last.
            item(content = composableLambdaInstance(-1903477283, true, VersionInfoItem(onOpenLicenses)).seenAs<@Composable LazyItemScope.() -> Unit>())
        }
    }

    @Composable
    private fun ComposeActionRow(action: OthersAction) {
        // Passes the current composer so the row joins the caller's composition.
        ActionRow(Modifier, action, androidx.compose.runtime.currentComposer, 0)
    }
}

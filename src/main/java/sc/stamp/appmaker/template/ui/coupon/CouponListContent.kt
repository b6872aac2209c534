/*
 * Draws the coupon list screen body: one box layout node, padded by the scaffold padding passed
 * in, holds the coupon list and a pull-to-refresh indicator on top of it. A single pull-refresh
 * state is remembered from the enabled flag and an action built from viewModel. That state feeds
 * both the pullRefresh modifier on the box and the indicator. The list receives the paged items, a
 * reference to the fragment's openCoupon and a reference to the items' refresh. Groups and the
 * node are opened and closed by hand, so each start call must keep a matching end call, in reverse
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sc.stamp.appmaker.template.ui.coupon

import android.content.Context
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.paging.compose.LazyPagingItems
import app.ui.call
import app.ui.callFor
import theme.backgroundColor
import theme.primaryColor
import theme.secondaryColor

import couponlist.CouponListView

import kotlin.jvm.internal.Lambda

import sc.stamp.appmaker.data.UserCoupon


/**
 * Takes the scaffold padding as its first argument. enabled is passed as the refreshing value both
 * to the pull-refresh state and to the indicator, and fragment is the receiver bound into the
 * openCoupon reference.
 */
class CouponListContent(
    val enabled: Boolean,
    val viewModel: LazyPagingItems<UserCoupon>,
    val fragment: CouponListFragment,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // If the padding's change bits are unknown, they are filled from composer.changed(padding), 4
        // for changed and 2 for unchanged. The body is skipped only when the masked bits equal 18
        // and the composer allows skipping.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x5b) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = this.viewModel
            // Remembered across recompositions, so the gesture progress survives while the current
            // enabled value is still handed in on each pass.
            val pullRefreshState = composer.callFor { rememberPullRefreshState(enabled, RefreshCouponsAction(viewModel)) }
            val companion = Modifier
            val modifier = companion.pullRefresh(pullRefreshState).padding(padding)
            composer.startReplaceableGroup(733328855)
            // TopStart with min constraints not propagated: children keep their own measured size
            // and sit at the top-left unless they align themselves, as the indicator does.
            val measurePolicy = composer.callFor { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableContent = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A new layout node is created only while inserting, meaning the first composition;
            // later passes reuse the existing node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Writes the key hash only on insertion or when it differs from the remembered one, so
            // an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Applies the modifier chain to the node before its children are composed inside the
            // following group.
            composer.call(SkippableUpdater<ComposeUiNode>(composer), content = skippableContent); composer.startReplaceableGroup(2058660585)
            val boxScope = BoxScopeInstance
            // Arity 1 and bound to fragment: when the list invokes it with a UserCoupon, the call
            // reaches fragment.openCoupon.
            val openCoupon = OpenCouponReference(
                1, fragment, CouponListFragment::class.java, "openCoupon",
                "openCoupon(Lsc/stamp/appmaker/data/UserCoupon;)V", 0,
            )
            val items = this.viewModel
            val refresh = RefreshCouponListReference(0, items, LazyPagingItems::class.java, "refresh", "refresh()V", 0)
            val listModifier = companion.fillMaxSize()
            // Emitted before the indicator, so the box draws the indicator over the list.
            CouponListView.Content(items, openCoupon, refresh, listModifier, composer, 27656)
            val context = composer.consume(LocalContext) as Context
            // When this is true, fixed colours replace the colours read from context by the theme
            // helpers.
            val isDark = composer.consume(LocalInspectionMode)
            Color(4283256141L)
            Color(4289967027L)
            Color(4288716960L)
            Color(4281545523L)
            Color(4288059030L)
            Color(4291546059L)
            Color(4293388263L)
            Color(4294111986L)
            if (!isDark) {
                Color(backgroundColor(context))
            }
            val contentColor = if (isDark) Color(4294198070L) else Color(primaryColor(context))
            if (isDark) {
                Color(4281545523L)
            } else {
                Color(secondaryColor(context))
            }
            // Overrides the box's TopStart default so the indicator sits centred along the top
            // edge.
            val indicatorModifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
            // scale = false keeps the indicator at full size instead of growing and shrinking with
            // the pull.
            composer.call { PullRefreshIndicator(enabled, pullRefreshState, indicatorModifier, contentColor = contentColor, scale = false) }
            // Closes in reverse of opening: first the content group, then the node, then the two
            // groups opened before the node.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        }
    }
}

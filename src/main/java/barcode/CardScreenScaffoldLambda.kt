/*
 * Content of the card screen's Scaffold. It builds a Box whose modifier adds pull-to-refresh and
 * the Scaffold padding, places CardContent in it to fill the Box, and draws a PullRefreshIndicator
 * at the top centre. The Loading state drives both the refresh gesture state and the indicator,
 * and a pull calls viewModel.load through LoadFunction. The Box is emitted by hand through the
 * Composer, so every start call needs its matching end call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package barcode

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
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import app.ui.call
import app.ui.callFor

import theme.backgroundColor
import theme.primaryColor
import theme.secondaryColor

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.CardScreen 內 Scaffold 的內容 lambda：
 * 以可下拉重新整理的 Box 包住 CardContent，並於頂端置中顯示重新整理指示器。
 */
internal class CardScreenScaffoldLambda(
    private val viewModel: BarcodeCardViewModel,
    private val state: State<BarcodeCardScreen.BarcodeCardUiState>,
    private val onBack: () -> Unit,
    private val context: Context,
    private val onRankDescription: (String, String) -> Unit,
    private val onShare: (String, String) -> Unit,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changedSlot: Int) {
        // When none of the bits in mask 14 are set, nothing is known yet about padding, so
        // composer.changed(padding) decides. It gives 4 if padding differs from the remembered
        // value and 2 if it is the same. For example, changedSlot 16 with unchanged padding gives
        // 18, which the check below treats as skippable.
        val unmaskedSlot =
            if ((changedSlot and 14) == 0) {
                changedSlot or (if (composer.changed(padding)) 4 else 2)
            } else {
                changedSlot
            }
        // If the masked flags equal 18 and composer.skipping is true, the whole body is skipped and
        // only composer.skipToGroupEnd() runs.
        if ((unmaskedSlot and 91) != 18 || !composer.skipping) {
            // Only the Loading state counts as refreshing. LoadFunction is the refresh callback,
            // so a completed pull calls viewModel.load, which itself switches the state to
            // Loading.
            val loading = state.value is BarcodeCardScreen.BarcodeCardUiState.Loading
            val pullRefreshState = composer.callFor { rememberPullRefreshState(loading, LoadFunction(viewModel)) }
            val modifierCompanion = Modifier
            // pullRefresh is applied before padding, so the Scaffold padding lies inside the
            // modifier that reacts to the pull.
            val boxModifier =
                modifierCompanion.pullRefresh(pullRefreshState)
                    .padding(padding)
            // From here on, three replaceable groups and one reusable node are opened. The four
            // end calls after the indicator close them in reverse order, so any new start must get
            // a matching end there.
            composer.startReplaceableGroup(733328855)
            // Children without their own alignment go to the top start. The false argument keeps
            // the Box from passing its minimum constraints on to them.
            val measurePolicy =
                composer.callFor {
                    rememberBoxMeasurePolicy(
                        Alignment.TopStart,
                        false,
                    )
                }
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            // The modifier chain becomes skippable content, which is applied to the node through
            // SkippableUpdater once the node exists.
            val skippableContent = materializerOf(boxModifier)
            // The composer's applier must be an Applier. Otherwise invalidApplier() is called and a
            // NullPointerException is thrown before any node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is built from nodeFactory only when composer.inserting is true. Otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Each run hands the current measure policy and composition locals to the node through
            // Updater.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written again when inserting is true or when the stored hash differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            composer.call(SkippableUpdater<ComposeUiNode>(composer), content = skippableContent); composer.startReplaceableGroup(2058660585)
            val boxScope = BoxScopeInstance
            // This read of state.value happens inside composition, which ties this scope to the
            // state, so a new UI state recomposes it.
            val value = state.value
            // copyCode and retry are bound method references, so each call goes straight to this
            // view model's copyCode and load.
            val copyCode =
                viewModel::copyCode
            val retry = viewModel::load
            // resetState puts back Loaded only when the current state holds data; otherwise it
            // does nothing.
            val resetState = ResetStateFunction(viewModel)
            val contentModifier = modifierCompanion.fillMaxSize()
            // Both handlers take the context passed to the constructor, not the one read from
            // LocalContext below. RankDescriptionHandler uses that context to load its title
            // string.
            val rankClick =
                RankDescriptionHandler(
                    context,
                    onRankDescription,
                )
            val cardClick = CardDescriptionHandler(context, onShare)
            // CardContent fills the Box and is emitted before the indicator, so the Box draws the
            // indicator on top of it.
            BarcodeCardScreen.CardContent(
                value,
                copyCode,
                onBack,
                rankClick,
                cardClick,
                resetState,
                retry,
                contentModifier,
                composer,
                113246208,
            )
            // This is the same Loading test as above, read again at this point of the pass.
            val refreshing = state.value is BarcodeCardScreen.BarcodeCardUiState.Loading
            // The colours come from the LocalContext value, which is separate from the
            // constructor's context used by the handlers.
            val themeContext = composer.consume(LocalContext)
            val inPreview = composer.consume(LocalInspectionMode)
            // 色彩組只有指示器顏色被使用，其餘顏色的計算結果被捨棄
            Color(4283256141L)
            Color(4289967027L)
            Color(4288716960L)
            Color(4281545523L)
            Color(4288059030L)
            Color(4291546059L)
            Color(4293388263L)
            Color(4294111986L)
            if (!inPreview) {
                Color(backgroundColor(themeContext))
            }
            // In preview a fixed colour is used; otherwise the colour is primaryColor of the
            // themed context.
            val indicatorColor =
                if (inPreview) {
                    Color(4294198070L)
                } else {
                    Color(primaryColor(themeContext))
                }
            if (inPreview) {
                Color(4281545523L)
            } else {
                Color(secondaryColor(themeContext))
            }
            // scale = false keeps the indicator at full size while the user pulls. The TopCenter
            // alignment comes from the Box scope.
            composer.call {
                PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                with(boxScope) { Modifier.align(Alignment.TopCenter) },
                contentColor = indicatorColor,
                scale = false,
            ) }
            // The close order is group 2058660585, then the node, then group -1323940314, then
            // group 733328855.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
            // Returning here leaves skipToGroupEnd for the skipped path only.
            return
        }
        // This is reached only when the masked flags equal 18 and the composer is skipping, so the
        // Box and its children keep their previous content.
        composer.skipToGroupEnd()
    }
}

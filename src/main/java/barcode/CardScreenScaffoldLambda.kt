package barcode

import D.B0_2
import D.G_2
import D.N0_2

import J.T0_2
import J.j1_2

import android.content.Context

import androidx.compose.ui.platform.O_2

import theme.backgroundColor
import theme.primaryColor
import theme.secondaryColor

import x.p0_2

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.CardScreen 內 Scaffold 的內容 lambda：
 * 以可下拉重新整理的 Box 包住 CardContent，並於頂端置中顯示重新整理指示器。
 */
internal class CardScreenScaffoldLambda(
    private val viewModel: BarcodeCardViewModel,
    private val state: j1_2<BarcodeCardScreen.BarcodeCardUiState>,
    private val onBack: () -> Unit,
    private val context: Context,
    private val onRankDescription: (String, String) -> Unit,
    private val onShare: (String, String) -> Unit,
) : Lambda<Unit>(3), Function3<p0_2, J.i_2, Int, Unit> {
    override fun invoke(padding: p0_2, composer: J.i_2, changedSlot: Int) {
        // When bits 14 of changedSlot are clear, the padding's flag is filled in from the
        // composer: 4 if it changed, 2 if not.
        val unmaskedSlot =
            if ((changedSlot and 14) == 0) {
                changedSlot or (if (composer.D(padding)) 4 else 2)
            } else {
                changedSlot
            }
        // If the masked flags equal 18 and composer.x() is true, the whole body is skipped and
        // only composer.g() runs.
        if ((unmaskedSlot and 91) != 18 || !composer.x()) {
            val loading = state.value is BarcodeCardScreen.BarcodeCardUiState.Loading
            // Pulling calls LoadFunction, which sets the state to Loading. That turns `loading`
            // true on the next recomposition and keeps the indicator visible until the load ends.
            val pullRefreshState = B0.r_2.l(loading, LoadFunction(viewModel), composer)
            val modifierCompanion = androidx.compose.ui.e_2.a_2.x
            val boxModifier =
                androidx.compose.foundation.layout.e_2
                    .e(H.n_2.a(modifierCompanion, pullRefreshState), padding)
            composer.h(733328855)
            val measurePolicy =
                x.j_2
                    .c(
                        U.a_2.a_3.a,
                        false,
                        composer,
                    )
            composer.h(-1323940314)
            val compositeKeyHash = composer.y()
            val localMap = composer.q()
            val nodeFactory = o0.e_2.a_2.b_4
            val skippableContent = m0.w_2.b(boxModifier)
            // The composer's C() must be a J.d_2. Otherwise u() is called and a
            // NullPointerException is thrown before any node is created.
            if (composer.C() !is J.d_2) {
                E5.e_2.u()
                throw NullPointerException()
            }
            composer.w()
            // A new node is built from nodeFactory only when composer.p() is true. Otherwise the
            // existing node is reused.
            if (composer.p()) {
                composer.c(nodeFactory)
            } else {
                composer.r()
            }
            L4.b_2.c0(composer, o0.e_2.a_2.f_4, measurePolicy)
            L4.b_2.c0(composer, o0.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = o0.e_2.a_2.i
            // The key hash is written again when p() is true or when the stored hash differs from
            // compositeKeyHash.
            if (composer.p() || composer.i() != compositeKeyHash) {
                D.l_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E.f_2.f(0, skippableContent, T0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val value = state.value
            val copyCode =
                N0_2(1, viewModel, BarcodeCardViewModel::class.java, "copyCode", "copyCode(Ljava/lang/String;)V", 0, 1)
            val retry = viewModel::load
            val resetState = ResetStateFunction(viewModel)
            val contentModifier = androidx.compose.foundation.layout.f_2.d(modifierCompanion)
            val rankClick =
                RankDescriptionHandler(
                    context,
                    onRankDescription,
                )
            val cardClick = B0_2(context, 5, onShare)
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
            // The state is read again here instead of reusing `loading`. Both reads come from the
            // same state.value during one composition.
            val refreshing = state.value is BarcodeCardScreen.BarcodeCardUiState.Loading
            val themeContext = composer.G(O_2.b_4) as Context
            val inPreview = composer.G(androidx.compose.ui.platform.s0_2.a_5) as Boolean
            // 色彩組只有指示器顏色被使用，其餘顏色的計算結果被捨棄
            E4.g_2.h(4283256141L)
            E4.g_2.h(4289967027L)
            E4.g_2.h(4288716960L)
            E4.g_2.h(4281545523L)
            E4.g_2.h(4288059030L)
            E4.g_2.h(4291546059L)
            E4.g_2.h(4293388263L)
            E4.g_2.h(4294111986L)
            // In preview, fixed color constants replace the theme colors, so themeContext is not
            // read for colors.
            if (!inPreview) {
                E4.g_2.f(backgroundColor(themeContext))
            }
            val indicatorColor =
                if (inPreview) {
                    E4.g_2.h(4294198070L)
                } else {
                    E4.g_2.f(primaryColor(themeContext))
                }
            if (inPreview) {
                E4.g_2.h(4281545523L)
            } else {
                E4.g_2.f(secondaryColor(themeContext))
            }
            H.i_2.a(
                refreshing,
                pullRefreshState,
                boxScope.a(U.a_2.a_3.b),
                0L,
                indicatorColor,
                false,
                composer,
                64,
            )
            G_2.i(composer)
            return
        }
        composer.g()
    }
}

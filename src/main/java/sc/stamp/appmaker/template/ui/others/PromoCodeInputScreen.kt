/*
 * Draws the promo code form from the view model's state flow and routes the form's callbacks back
 * into the view model and the fragment. Each new state recomposes the form. A Completed state pops
 * the back stack, so calling setUiStateAsCompleted is what closes the screen. The onOpenOrder
 * callback is offered only when a Loaded state carries a non-blank referral URL.
 */
package sc.stamp.appmaker.template.ui.others

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import sc.stamp.appmaker.template.ui.others.PromoCodeInputForm.PromoCodeInputState

class PromoCodeInputScreen(
    private val fragment: PromoCodeInputFragment
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        val uiState: PromoCodeInputState by viewModel.uiState.collectAsState()
        // Null for any state other than Loaded, so onOpenOrder is withheld while submitting and
        // after success, error or completion.
        val referralUrl = (uiState as? PromoCodeInputState.Loaded)?.referralUrl
        LaunchedEffect(uiState) {
            // Leave the screen once the state has been marked as completed
            if (uiState is PromoCodeInputState.Completed) {
                fragment.findNavController().popBackStack()
            }
        }
        // Turns off the overscroll effect for everything inside the form.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Scaffold { padding ->
                PromoCodeInputForm(
                    uiState = uiState,
                    applyPromotionCodeNow = fragment.viewModel::dispatchApplyPromotionCodeRequest,
                    onOpenOrder = if (referralUrl != null && referralUrl.isNotBlank()) {
                        fragment::openUserPromotion
                    } else null,
                    onCompleted = fragment.viewModel::setUiStateAsCompleted,
                    resetUiState = fragment.viewModel::resetUiStateAsLoaded,
                    modifier = Modifier.padding(padding),
                )
            }
        }
    }
}

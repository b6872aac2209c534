/*
 * Holds the promo code screen state in a StateFlow and moves it through Loaded, Submitting,
 * Success or Error, and Completed. A submit sets Submitting at once, then a viewModelScope
 * coroutine sends the code with the session access token and records the result. The screen's
 * callbacks call setUiStateAsCompleted and resetUiStateAsLoaded, and both carry the current
 * promoCode forward.
 */
package sc.stamp.appmaker.template.ui.others

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.source.TemplateAppMetaRepository
import sc.stamp.appmaker.data.source.UserRepository
import sc.stamp.appmaker.template.ui.others.PromoCodeInputForm.PromoCodeInputState

class PromoCodeInputViewModel(
    private val userRepository: UserRepository,
    private val templateAppMetaRepository: TemplateAppMetaRepository,
) : ViewModel() {

    /** Starts with an empty code and the app's referral URL. */
    internal val mutableUiState =
        MutableStateFlow<PromoCodeInputState>(PromoCodeInputState.Loaded("", templateAppMetaRepository.referralUrl))
    internal val uiState: StateFlow<PromoCodeInputState> = mutableUiState


    /** Sends the entered promotion code and reports the outcome through [uiState]. */
    fun dispatchApplyPromotionCodeRequest(promoCode: String) {
        mutableUiState.value = PromoCodeInputState.Submitting(promoCode)

        viewModelScope.launch {

            // A missing token becomes an empty string instead of stopping the request.
            val accessToken: String = AppConfig.configStore.session.accessToken.orEmpty()

            val result = userRepository.sendPromoCode(accessToken, promoCode)
            if (result.isSuccess) {
                mutableUiState.value = PromoCodeInputState.Success(promoCode)
            }
            // A Result is either a success or a failure, so exactly one of Success or Error is
            // written here.
            result.exceptionOrNull()?.let {
                mutableUiState.value = PromoCodeInputState.Error(promoCode, it)
            }
        }
    }

    fun setUiStateAsCompleted() {
        mutableUiState.value = PromoCodeInputState.Completed(uiState.value.promoCode)
    }

    fun resetUiStateAsLoaded() {
        mutableUiState.value =
            PromoCodeInputState.Loaded(uiState.value.promoCode, templateAppMetaRepository.referralUrl)
    }

}

/*
 * Renders a promotion-code form from a state supplied by the caller and reports what the user does
 * through callbacks, never changing that state itself. The caller moves the state: Submitting
 * locks the form and shows a spinner, while Success and Error each add a dialog. Every state
 * carries the code, and the field's own text lives in saveable local state tied to that code.
 */
package sc.stamp.appmaker.template.ui.others

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.promo.coupon.ButtonLabelLambda
import app.promo.coupon.PromoButtonTextLambda
import app.promo.coupon.TextButtonColorLambda
import sc.stamp.appmaker.template.R
import theme.AppTheme
import theme.appTextFieldColors
import theme.screenPadding
import util.errorMessage

/** The promotion-code form and the states it moves through. */
object PromoCodeInputForm {

    sealed class PromoCodeInputState {
        abstract val promoCode: String

        /** Ready for input; [referralUrl] is the app's referral page, if it has one. */
        data class Loaded(override val promoCode: String, val referralUrl: String?) : PromoCodeInputState()

        /**
         * Disables the field and the submit button and shows a progress indicator.
         */
        data class Submitting(override val promoCode: String) : PromoCodeInputState()

        /**
         * Adds a dialog whose dismissal or OK runs onCompleted.
         */
        data class Success(override val promoCode: String) : PromoCodeInputState()

        /**
         * Adds a dialog with the error's message; dismissal or OK runs resetUiState.
         */
        data class Error(override val promoCode: String, val error: Throwable) : PromoCodeInputState()

        /**
         * Shows no dialog and leaves the controls enabled, so to this form it looks the same as
         * Loaded.
         */
        data class Completed(override val promoCode: String) : PromoCodeInputState()
    }

    /**
     * A code field with a submit button. Success and failure are confirmed in a dialog: after a
     * success the form completes, after a failure it returns to input with the code kept.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        uiState: PromoCodeInputState,
        applyPromotionCodeNow: (String) -> Unit,
        onOpenOrder: (() -> Unit)?,
        onCompleted: () -> Unit,
        resetUiState: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Keyed on the state's code: a new code refills the field, while a state change that keeps
        // the code, such as Submitting("AB") to Error("AB"), keeps what is typed; the text
        // survives configuration changes.
        var code by rememberSaveable(uiState.promoCode) { mutableStateOf(uiState.promoCode) }
        val submitting = uiState is PromoCodeInputState.Submitting
        Column(
            modifier = modifier.fillMaxWidth().screenPadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Trims on every edit, so " AB " is stored as "AB" and a trailing space cannot be
            // typed; inner spaces stay.
            OutlinedTextField(
                value = code,
                onValueChange = { code = it.trim() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !submitting,
                singleLine = true,
                textStyle = AppTheme.typography.body,
                colors = appTextFieldColors(),
            )
            // Submits the trimmed field text, which may differ from uiState.promoCode; because of
            // the trimming, blank here means empty.
            Button(
                onClick = { applyPromotionCodeNow(code) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !submitting && code.isNotBlank(),
                content = ButtonLabelLambda.instance as @Composable RowScope.() -> Unit,
            )
            if (submitting) {
                CircularProgressIndicator(color = AppTheme.colors.primary)
            }
            // The order link appears only when the caller supplies a handler.
            if (onOpenOrder != null) {
                TextButton(onClick = onOpenOrder, content = PromoButtonTextLambda.instance as @Composable RowScope.() -> Unit)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Runs onCompleted directly, the same callback as the success dialog's OK.
            TextButton(onClick = onCompleted, content = TextButtonColorLambda.instance as @Composable RowScope.() -> Unit)
        }
        // Only Success and Error show a dialog, drawn over the column, which stays on screen.
        when (uiState) {
            is PromoCodeInputState.Success -> AlertDialog(
                onDismissRequest = onCompleted,
                confirmButton = { TextButton(onClick = onCompleted) { Text(stringResource(R.string.ok)) } },
                text = { Text(stringResource(R.string.promo_code_applied, uiState.promoCode)) },
            )
            is PromoCodeInputState.Error -> AlertDialog(
                onDismissRequest = resetUiState,
                confirmButton = { TextButton(onClick = resetUiState) { Text(stringResource(R.string.ok)) } },
                text = { Text(uiState.error.errorMessage(LocalContext.current)) },
            )
            else -> Unit
        }
    }
}

/*
 * Row content for a text button. It draws one localized label in the typography's link style with
 * an underline, and skips itself when the composer reports nothing changed.
 */
@file:OptIn(InternalComposeApi::class)

package app.promo.coupon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.Text
import app.ui.stringResource
import app.ui.call
import app.ui.callFor
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import theme.AppTypography
import theme.LocalAppTypography

class PromoButtonTextLambda(arity: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(receiver: RowScope, composer: Composer, flags: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = stringResource(2131886482, composer)
            // Preview uses a fixed 16sp typography instead of the provided one
            val typography = if (composer.consume(LocalInspectionMode)) AppTypography(16.sp) else composer.consume(LocalAppTypography)
            // copy returns a new TextStyle, so the underline is added without changing the shared
            // link style.
            Text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.link.copy(textDecoration = TextDecoration.Underline),
                composer, 0, 0, 65534
            )
        }
    }

    companion object {
        /**
         * One shared instance, since the lambda captures nothing; arity 3 matches the receiver,
         * composer and flags parameters.
         */
        @JvmField
        val instance = PromoButtonTextLambda(3)
    }
}

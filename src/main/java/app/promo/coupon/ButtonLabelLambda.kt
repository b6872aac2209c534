/*
 * Row content for a button. It draws one localized label with 8dp vertical padding in the
 * typography's button style, and skips itself when the composer reports nothing changed. In
 * inspection mode it builds a fixed 16sp AppTypography instead of reading LocalAppTypography, so
 * previews work without a provided theme.
 */
@file:OptIn(InternalComposeApi::class)

package app.promo.coupon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.Text
import app.ui.stringResource
import app.ui.call
import app.ui.callFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import theme.AppTypography
import theme.LocalAppTypography

class ButtonLabelLambda(arity: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(receiver: RowScope, composer: Composer, flags: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping;
        // otherwise the label is composed again.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = stringResource(2131886161, composer)
            val style = (if (composer.consume(LocalInspectionMode)) AppTypography(16.sp) else composer.consume(LocalAppTypography)).button
            Text(
                label, Modifier.padding(vertical = 8.dp), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 48, 0, 65532
            )
        }
    }

    companion object {
        /**
         * One shared instance, since the lambda captures nothing; arity 3 matches the receiver,
         * composer and flags parameters.
         */
        @JvmField
        val instance = ButtonLabelLambda(3)
    }
}

/*
 * Row content for a text button. It draws one localized label in the typography's action style
 * with an underline, coloured with a fixed grey. Outside inspection mode it also reads the context
 * to build the primary, accent and text colours. In inspection mode it uses fixed values and a
 * fixed 16sp typography instead.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import theme.AppTypography
import theme.LocalAppTypography
import util.accentColor
import util.primaryColor
import util.textColor

class TextButtonColorLambda(arity: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(receiver: RowScope, composer: Composer, flags: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = stringResource(2131886487, composer)
            val inspectionMode = LocalInspectionMode
            // The action style is copied with an underline, leaving the shared typography
            // unchanged.
            val style = (if (composer.consume(inspectionMode)) AppTypography(16.sp) else composer.consume(LocalAppTypography))
                .action.copy(textDecoration = TextDecoration.Underline)
            val context = composer.consume(LocalContext)
            // LocalInspectionMode is consumed a second time to choose between context-based and
            // fixed colours below.
            val isPreview = composer.consume(inspectionMode)
            // Palette colours are built here, only the grey one is used for the label
            Color(0xFF4D4D4D)
            Color(0xFFB3B3B3)
            Color(0xFFA0A0A0)
            Color(0xFF333333)
            val labelColor = Color(0xFF969696)
            Color(0xFFCBCBCB)
            Color(0xFFE7E7E7)
            Color(0xFFF2F2F2)
            // primaryColor is called only outside inspection mode.
            if (!isPreview) {
                Color(primaryColor(context))
            }
            // For the accent and text colours, inspection mode takes fixed values; otherwise
            // accentColor or textColor is called with the context.
            if (isPreview) {
                Color(0xFFF44336)
            } else {
                Color(accentColor(context))
            }
            if (isPreview) {
                Color(0xFF333333)
            } else {
                Color(textColor(context))
            }
            // labelColor is the colour passed to Text, together with the underlined action style.
            Text(
                label,
                null,
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65530
            )
        }
    }

    companion object {
        @JvmField
        val instance = TextButtonColorLambda(3)
    }
}

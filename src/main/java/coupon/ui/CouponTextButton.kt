/*
 * Shows the view-detail label in gray body text; the RowScope receiver means it can only be called
 * inside a row scope.
 */
package coupon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sc.stamp.appmaker.template.R
import theme.AppTheme

@Composable
fun RowScope.CouponTextButton() {
    Text(
        text = stringResource(R.string.view_detail),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.gray)
    )
}

/*
 * Shows the redeem label as one line of gray body text, cut off with an ellipsis when too long;
 * CouponItemContent shows it as the text field's placeholder.
 */
package coupon.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import sc.stamp.appmaker.template.R
import theme.AppTheme

/** 輸入欄位的提示文字 */
@Composable
fun CouponActionButton() {
    Text(
        text = stringResource(R.string.coupon_redeem),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body.copy(color = AppTheme.colors.gray)
    )
}

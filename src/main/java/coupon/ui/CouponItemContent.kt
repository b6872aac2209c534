/*
 * Lays out the coupon-use form from top to bottom: a centered title naming the coupon, a message,
 * a single-line field bound to couponType, the use button and a detail link. The field writes
 * straight into couponType through a remembered StateSetter of kind 0. The button's
 * CouponActionLambda reads that state when clicked and calls onRedeem with the coupon and the
 * typed text. Its last argument is couponType.value.isNotEmpty(), so it changes from false to true
 * as soon as one character is typed.
 */
package coupon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.PrimaryButton
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.R
import theme.AppTheme
import theme.appTextFieldColors
import theme.screenPadding

/** 使用優惠券時的輸入畫面 */
@Composable
fun CouponItemContent(
    coupon: UserCoupon,
    couponType: MutableState<String>,
    onRedeem: (UserCoupon, String) -> Unit,
    onViewDetail: (UserCoupon) -> Unit
) {
    Column(modifier = Modifier.screenPadding()) {
        // 標題
        Text(
            text = stringResource(R.string.coupon_use_title, coupon.title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        // The spacer heights of 15, 20, 20 and 10 dp set the gaps between the title, message,
        // field, button and link.
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(R.string.coupon_use_message),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.height(20.dp))
        // 輸入欄位
        TextField(
            value = couponType.value,
            onValueChange = remember { StateSetter(couponType, 0) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { CouponActionButton() },
            singleLine = true,
            colors = appTextFieldColors()
        )
        // A new CouponActionLambda is made on every recomposition, but it still sends the latest
        // text because it reads couponType only at click time.
        Spacer(modifier = Modifier.height(20.dp))
        // 領取按鈕
        PrimaryButton(
            stringResource(R.string.use_coupon),
            CouponActionLambda(onRedeem, coupon, couponType),
            Modifier.fillMaxWidth().height(50.dp),
            AppTheme.typography.body,
            couponType.value.isNotEmpty()
        )
        Spacer(modifier = Modifier.height(10.dp))
        // 詳情按鈕
        TextButton(
            onClick = { onViewDetail(coupon) },
            modifier = Modifier.fillMaxWidth()
        ) {
            // CouponTextButton needs a RowScope receiver, which TextButton's content lambda
            // provides.
            CouponTextButton()
        }
    }
}

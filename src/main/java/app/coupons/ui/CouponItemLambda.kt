package app.coupons.ui

import J.i_2
import sc.stamp.appmaker.data.UserCoupon
import y.c_2

// Item content for each paged coupon row; a row whose coupon is not loaded yet stays empty.
class CouponItemLambda(
    private val coupons: Q1.b_2<UserCoupon>,
) : Function4<c_2, Int, i_2, Int, Unit> {
    override fun invoke(composable: c_2, index: Int, composer: i_2, changed: Int) {
        // When no bits in 0x70 are set, this adds 32 if composer.k(index) is true and 16
        // otherwise, before the skip test.
        val bits = if ((changed and 0x70) == 0) {
            changed or (if (composer.k(index)) 32 else 16)
        } else {
            changed
        }
        if ((bits and 0x2d1) != 144 || !composer.x()) {
            val coupon = coupons.c(index)
            // A null entry means the coupon is not loaded yet, so nothing is drawn.
            if (coupon != null) {
                CouponHistoryRenderer.renderCoupon(
                    coupon,
                    androidx.compose.foundation.layout.e_2.g(
                        androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.e_2.a_2.x, 1f),
                        20,
                        10,
                    ),
                    composer = composer,
                    changed = 440,
                )
            }
        } else {
            composer.g()
        }
    }
}

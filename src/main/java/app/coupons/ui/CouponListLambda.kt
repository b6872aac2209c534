package app.coupons.ui

import D.q0_2
import sc.stamp.appmaker.data.UserCoupon
import y.D_2

// Fills the coupon list: one row per paged coupon, then a footer item chosen by the load state.
class CouponListLambda(
    private val coupons: Q1.b_2<UserCoupon>,
) : Function1<D_2, Unit> {
    override fun invoke(lazyColumn: D_2) {
        // Rows are added first, so the footer always follows the last coupon.
        lazyColumn.a(
            coupons.d(),
            Q1.a_2(null, coupons),
            q0_2.r(coupons),
            Q.d_2.c(-15176969, CouponItemLambda(coupons), true),
        )

        // At most one footer is added. The error footer reuses kind 0 of WebErrorAndItemLambda
        // with the same paging state.
        when (coupons.e().c) {
            P1.D_2.b_2.b ->
                lazyColumn.b(key = null, contentType = null, content = CouponListSingletons.notLoadingItem)
            is P1.D_2.c_2 ->
                lazyColumn.b(key = null, contentType = null, content = CouponListSingletons.loadingItem)
            is P1.D_2.a_2 ->
                lazyColumn.b(
                    key = null,
                    contentType = null,
                    content = Q.d_2.c(1341840352, WebErrorAndItemLambda(0, coupons), true),
                )
        }
    }
}

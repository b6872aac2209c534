/*
 * Lists the member's coupons by status and page, and uses one coupon with the shop's code. Both
 * calls go straight to the remote source, which already wraps failures in a Result.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.base.PagedResponse
import sc.stamp.appmaker.data.source.remote.UserCouponRemoteDataSource
import sc.stamp.appmaker.data.type.UserCouponStatus

interface UserCouponRepository {
    /** One page (1-based) of the member's coupons in [status]. */
    suspend fun getUserCoupons(status: UserCouponStatus, page: Int): Result<PagedResponse<UserCoupon>>

    /** Uses coupon [couponId] with the [code] the shop gave; fails when the API refuses the code. */
    suspend fun useUserCoupon(couponId: String, code: String): Result<Unit>
}

class UserCouponRepositoryImpl(private val remote: UserCouponRemoteDataSource) : UserCouponRepository {
    /**
     * The status enum is passed on unchanged; the remote source decides how it is sent.
     */
    override suspend fun getUserCoupons(status: UserCouponStatus, page: Int): Result<PagedResponse<UserCoupon>> =
        remote.getUserCoupons(status, page)

    /**
     * Nothing local changes on success, so a coupon list shown earlier must be fetched again to
     * reflect the use.
     */
    override suspend fun useUserCoupon(couponId: String, code: String): Result<Unit> = remote.useUserCoupon(couponId, code)
}

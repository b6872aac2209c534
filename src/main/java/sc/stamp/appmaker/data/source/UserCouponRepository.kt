package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.base.PagedResponse
import sc.stamp.appmaker.data.source.remote.UserCouponRemoteDataSource
import sc.stamp.appmaker.data.type.UserCouponStatus

interface UserCouponRepository {
    /** One page (1-based) of the member's coupons in [status]. */
    suspend fun getUserCoupons(status: UserCouponStatus, page: Int): Result<PagedResponse<UserCoupon>>
}

class UserCouponRepositoryImpl(private val remote: UserCouponRemoteDataSource) : UserCouponRepository {
    override suspend fun getUserCoupons(status: UserCouponStatus, page: Int): Result<PagedResponse<UserCoupon>> =
        remote.getUserCoupons(status, page)
}

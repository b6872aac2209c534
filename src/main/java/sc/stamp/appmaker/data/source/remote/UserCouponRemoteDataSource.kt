/*
 * Lists the current user's coupons by status and page, and marks one coupon as used with a code.
 * The data source builds the ApiRequest body and returns each call's outcome as a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.base.PagedResponse
import sc.stamp.appmaker.data.type.UserCouponStatus

interface UserCouponApiService {
    @GET("v1/users/me/coupons")
    suspend fun getUserCoupons(
        @Query("status") status: UserCouponStatus,
        @Query("page") page: Int,
    ): PagedResponse<UserCoupon>

    /**
     * Declared with no return type, so only whether the POST succeeds matters. The data source
     * reports that as Result<Unit>.
     */
    @POST("v1/users/me/coupons/{coupon_id}/use")
    suspend fun useUserCoupon(
        @Path("coupon_id") couponId: String,
        @Body body: ApiRequest<Code>,
    )

    class Code(val code: String)
}

class UserCouponRemoteDataSource(private val service: UserCouponApiService) {
    suspend fun getUserCoupons(status: UserCouponStatus, page: Int): Result<PagedResponse<UserCoupon>> =
        apiCall { service.getUserCoupons(status, page) }

    suspend fun useUserCoupon(couponId: String, code: String): Result<Unit> =
        apiCall { service.useUserCoupon(couponId, ApiRequest(UserCouponApiService.Code(code))) }
}

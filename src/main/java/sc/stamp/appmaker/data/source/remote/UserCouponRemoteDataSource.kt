package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query
import sc.stamp.appmaker.data.UserCoupon

interface UserCouponApiService {
    @GET("v1/users/me/coupons")
    suspend fun getUserCoupons(
        @Query("status") status: String,
        @Query("page") page: Int,
    ): ListDocument<UserCoupon>
}

class UserCouponRemoteDataSource(private val service: UserCouponApiService) {
    suspend fun getUserCoupons(status: String, page: Int): Result<ListDocument<UserCoupon>> =
        apiCall { service.getUserCoupons(status, page) }
}

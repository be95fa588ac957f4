/*
 * Coupon data source: a stream of all coupons, a flow for one coupon by code, and a synchronous
 * product lookup by ids.
 */
package reactor

import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.Product
import kotlinx.coroutines.flow.Flow

interface CouponRepository {
    fun getProducts(dealIds: List<String>): List<Product>
    val coupons: Flow<Result<List<Coupon>>>
    fun getCoupon(code: String): Flow<Result<Coupon>>
}

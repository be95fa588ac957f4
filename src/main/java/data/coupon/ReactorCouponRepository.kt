/*
 * Supplies discount products and coupons. Products come from the local record store. Coupons come
 * from the remote coupon API, queried with store and sector taken from the current order timing
 * selection or the market config. Both coupon paths map DTOs through toCoupons.
 */
package data.coupon

import app.helpers.emptyIfNull
import app.storage2.RecordStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.domain.feature.coupon.CouponNotSupported
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.Product
import com.talnenor.universal.domain.model.localisation.Disposition
import extensions.orDefault
import com.talnenor.universal.data.reactor.dto.CouponDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import reactor.CouponRepository

class ReactorCouponRepository(
    private val couponService: CouponApi,
    private val dispositionManager: OrderTimingStore,
    private val marketConfigManager: MarketConfigStore,
    private val productContentDao: RecordStore,
    private val couponMapper: ProductMapper,
) : CouponRepository {

    override fun getProducts(ids: List<String>): List<Product> {
        val productIds = productContentDao.getByIds(ids)
        // Only records whose type is exactly "discount" are mapped, so the result may be shorter
        // than ids.
        return productIds.filter { it.type == "discount" }.map { couponMapper.mapToProduct(it) }
    }

    override fun getCoupon(couponCode: String): Flow<Result<Coupon>> {
        // The selection is read once per call, not per emission; with none, the sector is sent as
        // an empty string.
        val disposition = dispositionManager.get()

        return couponService.validateVoucher(
            sector = disposition?.store?.sector.emptyIfNull(),
            code = couponCode
        ).map {
            (it.toCoupons(couponCode).firstOrNull() ?: throw CouponNotSupported("Have no coupon"))
                .run { Result.success(this) }
        }
    }

    override val coupons: Flow<Result<List<Coupon>>>
        get() {
        val disposition = dispositionManager.get()
        // No selection counts as not delivery, so delivery is sent as false, never null.
        val isDelivery = disposition is Disposition.Delivery
        // With no selection or no store, the market's default store id and currency are used
        // instead.
        val couponId = disposition?.store?.storeId
            ?: marketConfigManager.get()?.localizationDefaultStoreId.emptyIfNull()
        val sector = disposition?.store?.sector
            ?: marketConfigManager.currency.emptyIfNull()
        return couponService.getDiscounts(couponId, sector, isDelivery)
            .map { list ->
                val filteredValues = list.filter {
                    // Keeps only items explicitly marked not hidden.
                    it.hidden == false
                }
                Result.success(filteredValues.toCoupons(null))
            }
    }

    fun List<CouponDto>.toCoupons(voucherId: String?): List<Coupon> = map { discount ->
        val discountId = discount.id
        val type = discount.type
        // A missing id or type, or a type other than discount or deal, maps to Coupon.Unknown
        // rather than being dropped, so output size equals input size.
        if (discountId == null || type == null) Coupon.Unknown else when (type) {
            "discount" -> Coupon.Discount(
                id = discountId,
                name = voucherId.emptyIfNull(),
                popularity = discount.popularity.orDefault(0)
            )
            "deal" -> Coupon.Deal(
                id = discountId,
                name = voucherId.emptyIfNull(),
                popularity = discount.popularity.orDefault(0)
            )
            else -> Coupon.Unknown
        }
    }
}

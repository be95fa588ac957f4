/*
 * Maps a list of products to the coupon list's UI items.
 */
package app.coupon2

import app.ui.model.CouponItemUi
import com.talnenor.universal.domain.model.Product

interface CouponMapper {

    fun map(products: List<Product>): List<CouponItemUi>
}

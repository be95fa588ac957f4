/*
 * Builds coupon UI items through a RatioProvider. The image URL passes through emptyIfNull, every
 * item gets type 1, and productRatio() is queried once per product.
 */
package app.coupon2

import app.helpers.emptyIfNull
import app.ui.model.CouponItemUi
import com.talnenor.universal.domain.model.Product
import config.RatioProvider

class DefaultCouponMapper(private val ratioProvider: RatioProvider) : CouponMapper {

    /**
     * One item per product, in input order, with the products' picture ratio.
     */
    override fun map(products: List<Product>): List<CouponItemUi> = products.map {
        CouponItemUi(
            id = it.id,
            image = it.image.url.emptyIfNull(),
            title = it.name,
            description = it.description,
            ratio = ratioProvider.productRatio(),
            type = 1,
        )
    }
}

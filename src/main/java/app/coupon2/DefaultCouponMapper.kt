package app.coupon2

import app.helpers.emptyIfNull
import app.ui.model.CouponItemUi
import com.talnenor.universal.domain.model.Product
import ratio.RatioProvider

class DefaultCouponMapper(private val ratioProvider: RatioProvider) : CouponMapper {

    /**
     * One item per product, in input order, each starting with count 1.
     */
    override fun map(products: List<Product>): List<CouponItemUi> = products.map {
        // The ratio is fetched again for every product.
        CouponItemUi(
            id = it.id,
            image = it.image.url.emptyIfNull(),
            title = it.name,
            description = it.description,
            imageRatio = ratioProvider.ratio(),
            count = 1,
        )
    }
}

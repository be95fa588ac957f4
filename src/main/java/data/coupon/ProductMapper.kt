/*
 * Contract for turning a possibly null stored product content record into a Product.
 */
package data.coupon

import app.product.ProductContentEntity
import com.talnenor.universal.domain.model.Product

interface ProductMapper {
    fun mapToProduct(productContent: ProductContentEntity?): Product
}

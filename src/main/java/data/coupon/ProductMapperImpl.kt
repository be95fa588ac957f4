/*
 * Builds a Product from stored content, copying id, title, image, type and description, and
 * filling every other field with empty strings, an empty list or null.
 */
package data.coupon

import app.helpers.emptyIfNull
import app.product.ProductContentEntity
import com.talnenor.universal.domain.model.Image
import com.talnenor.universal.domain.model.Product

class ProductMapperImpl : ProductMapper {
    /**
     * A null input still yields a Product with empty text fields.
     */
    override fun mapToProduct(productContent: ProductContentEntity?) = Product(
        productContent?.id.emptyIfNull(),
        productContent?.title.emptyIfNull(),
        Image(productContent?.img),
        productContent?.type.emptyIfNull(),
        "",
        "",
        productContent?.desc.emptyIfNull(),
        "",
        emptyList(),
        null,
    )
}

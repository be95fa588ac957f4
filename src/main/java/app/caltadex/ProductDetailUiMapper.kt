package app.caltadex

import android.graphics.Bitmap
import app.ui.model.UiEvents
import com.talnenor.universal.domain.model.ProductMenuItem

/**
 * Creates the ui model of a product's detail
 */
interface ProductDetailUiMapper {
    /**
     * Called from showProduct with the image repository's cache.
     */
    fun mapProductDetail(item: ProductMenuItem, attributeImages: HashMap<String, Bitmap>) : UiEvents
}

package app.caltadex

import android.graphics.Bitmap
import app.ui.model.DealItemDetailUi
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import java.util.HashMap

interface DealItemDetailMapper {
    /**
     * Topping images are keyed by string.
     */
    fun createDealItemDetail(
            productMenuItem: CaltaDexItem,
            toppingImages: HashMap<String, Bitmap>
    ): DealItemDetailUi

    /**
     * Callers that omit forDisplay get false.
     */
    fun buildOfferLabel(
            variantOffer: VariantOffer,
            selectedToppings: ToppingOptionsSelected,
            forDisplay: Boolean = false
    ): CharSequence
}

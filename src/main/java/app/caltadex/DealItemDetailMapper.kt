/*
 * Declares the mapping that turns a deal's menu item and its topping bitmaps into a UI event, and
 * builds the label text for an offer.
 */
package app.caltadex

import android.graphics.Bitmap
import app.ui.model.UiEvents
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import java.util.HashMap

interface DealItemDetailMapper {
    fun createDealItemDetail(
            productMenuItem: CaltaDexItem,
            toppingImages: HashMap<String, Bitmap>
    ): UiEvents

    /**
     * Both the offer and the toppings may be null, and callers can leave out isTitle, which then
     * defaults to false.
     */
    fun buildOfferLabel(
            variantOffer: VariantOffer?,
            toppingOptionsSelected: ToppingOptionsSelected?,
            isTitle: Boolean = false
    ): CharSequence
}

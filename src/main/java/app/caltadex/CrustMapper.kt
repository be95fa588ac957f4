package app.caltadex

import app.ui.model.CrustUI
import app.ui.model.SizeUi
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.Size

/**
 * Declares conversions from menu data into crust and size UI models: the crusts for an item and
 * size, one crust from an offer, and a size option.
 */
interface CrustMapper {
    fun toCrusts(item: MenuItem?, size: SizeUi?, firstCrust: Boolean): List<CrustUI>?
    fun toCrust(offer: PizzaVariantOffer, firstCrust: Boolean): CrustUI
    fun toSizeOption(size: Size): SizeUi
}

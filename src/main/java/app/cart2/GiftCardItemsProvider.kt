/*
 * Contract for building list rows for a gift card, for a single amount, and for a gift card under
 * a given disposition.
 */
package app.cart2

import app.ui.model.ListItem
import com.talnenor.universal.domain.model.GiftCard
import com.talnenor.universal.domain.model.localisation.Disposition
import java.math.BigDecimal

interface GiftCardItemsProvider {

    fun getGiftCardItems(giftCard: GiftCard?): List<ListItem>

    fun getAmountItem(price: BigDecimal): ListItem

    fun getGiftCardItemsForDisposition(giftCard: GiftCard?, disposition: Disposition?): List<ListItem>
}

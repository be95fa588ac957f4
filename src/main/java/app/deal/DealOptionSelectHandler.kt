/*
 * Handles a deal option pick by finding the matching product in the current deal option list,
 * logging the selection and sending an event chosen by the product's variant offers. Pizza offers
 * are checked first, so a product with both kinds of offer only fires dipSelectedEvent. Both
 * events carry the selected deal id, the product id and the selected index.
 */
package app.deal

import app.ui.model.MenuItem3 as MenuItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment

class DealOptionSelectHandler(val receiver: DealCustomisingFragment) : (MenuItem) -> Unit {
    override operator fun invoke(it: MenuItem) = with(receiver) {
        with(viewModel) {
            // If the argument is not a MenuItemUi, the id is null and nothing matches. The index
            // is then -1, so getOrNull returns null and nothing happens.
            val index = dealOptionSelecting.productMenuItems.indexOfFirst { menuItem ->
                menuItem.product.id == (it as? MenuItem.MenuItemUi)?.id
            }
            val item = dealOptionSelecting.productMenuItems.getOrNull(index)
            if (item != null) {
                analyticInteractor.trackSelectItem(item, null)
                if (item.variantOffers?.filterIsInstance<PizzaVariantOffer>().isNullOrEmpty().not()) {
                    dipSelectedEvent.send(Triple(selectedDealId, item.product.id, selectedIndex))
                } else item.variantOffers?.filterIsInstance<NonPizzaVariantOffer>().let {
                    if (it.isNullOrEmpty().not()) {
                        priceEvent.send(Triple(selectedDealId, item.product.id, selectedIndex))
                    }
                }
            }
        }
    }
}

/*
 * Opens size/crust selection for a tapped item. It finds the matching product, gets that product's
 * size/crust options and sends them with the index to preselect.
 */
package app.deal

import app.ui.model.MenuItem3.MenuItemUi
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg

class SizeCrustSelectHandler(val receiver: DealCustomisingFragment) : (MenuItemUi) -> Unit {
    override operator fun invoke(it: MenuItemUi) {
        with(receiver) {
            with(viewModel) {
                // If the id is unknown, item is null and no event is sent.
                val item = getProductMenuItems().firstOrNull { menuItem ->
                    menuItem.product.id == it.id
                }
                item?.let { productMenuItem ->
                    val sizeCrust = menuItemUiMapper.getSizeCrustOptions(productMenuItem)
                    val sizeCrustIndex = sizeCrust.indexOfFirst { _it ->
                        _it.id == it.sizeCrust?.id
                    }
                    // Uses index 0 when the current size/crust is missing from the options. For
                    // example, a null sizeCrust gives -1, which is sent as 0.
                    sizeCrustEvent.send(OnChangeSizeCrustArg(if (sizeCrustIndex != -1) sizeCrustIndex else 0, sizeCrust))
                }
            }
        }
    }
}

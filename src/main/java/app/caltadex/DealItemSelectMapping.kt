package app.caltadex

import app.mapper.MenuItemSelectMapper
import app.ui.model.DealOptionUi
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.menu.DealItemSelect
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import java.math.BigDecimal

/**
 * The deal as the cart takes it: the deal's product with the product chosen for each of its slots,
 * each mapped as the product screens map theirs (its variant and toppings). Slots without a
 * product are left out. The cart prices the deal itself, so totalPrice, the total the deal screen
 * shows, is not sent.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MenuItemSelectMapper.toMenuItemSelect(
    menuItem: CaltaDexItem,
    totalPrice: BigDecimal,
    menuItemSelectedUi: List<DealOptionUi>?
): MenuItemSelect =
    DealItemSelect(
        id = menuItem.product.id,
        type = menuItem.product.type,
        products = menuItemSelectedUi.orEmpty().mapNotNull { option ->
            option.menuItemSelected?.let { product ->
                map(product, option.variantOffer, option.toppingOptionsSelected) as? ProductItemSelect
            }
        },
    )

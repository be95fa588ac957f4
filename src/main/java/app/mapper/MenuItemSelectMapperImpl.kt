package app.mapper

import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected

/**
 * One of the item: the variant's id when a variant was chosen, the product's otherwise, typed by
 * the product's type.
 */
class MenuItemSelectMapperImpl : MenuItemSelectMapper {
    override fun map(menuItem: MenuItem, offer: VariantOffer?, options: ToppingOptionsSelected?): MenuItemSelect =
        ProductItemSelect(
            quantity = 1,
            id = offer?.id ?: menuItem.product.id,
            type = menuItem.product.type,
            option = options
        )
}

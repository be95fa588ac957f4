/*
 * Filters the cart's options with the given predicate, such as DipOptionFilter or
 * SauceOptionFilter, keeping their order. Each match is turned into a CustomiseToppingItem with
 * quantity 1 and its id passed through emptyIfNull.
 */
package app.cart.binding

import app.helpers.emptyIfNull
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartOption
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem

class ToppingItemMapper(private val cart: ProductCart) :
    ((ProductCartOption) -> Boolean) -> List<CustomiseToppingItem> {
    override fun invoke(predicate: (ProductCartOption) -> Boolean): List<CustomiseToppingItem> =
        cart.options
            .filter(predicate::invoke)
            .map { option -> CustomiseToppingItem(id = option.id.emptyIfNull(), quantity = 1) }
}

/*
 * Turns the options of one ProductCart that satisfy a given predicate, such as DipOptionFilter or
 * ToppingRemovalFilter, into CustomiseToppingItem values.
 */
package app.menu4

import app.helpers.emptyIfNull
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartOption
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem

class ToppingItemsMapper(
    val cart: ProductCart,
) : ((ProductCartOption) -> Boolean) -> List<CustomiseToppingItem> {
    override
    /**
     * Source order is kept, and each match gets its option id, passed through emptyIfNull, with a
     * fixed second value of 1. When no option matches, the result is an empty list.
     */
    operator fun invoke(predicate: (ProductCartOption) -> Boolean) = cart.options.filter(predicate).map{
        CustomiseToppingItem(
            it.id.emptyIfNull(),
            1,
        )
    }
}

/*
 * Matches topping options whose action is "remove", so they can be collected apart from added
 * toppings.
 */
package app.cart.binding

import com.talnenor.universal.domain.model.ProductCartOption

object ToppingRemoveFilter : (ProductCartOption) -> Boolean {
    /**
     * Price is not checked, so every removed topping matches, whether or not it has a charge.
     */
    override fun invoke(option: ProductCartOption) =
        option.type == "topping" &&
                option.action == "remove"
}

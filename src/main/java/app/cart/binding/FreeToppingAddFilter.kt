/*
 * Matches added toppings whose price is zero, so they go into the free group.
 */
package app.cart.binding

import com.talnenor.universal.domain.model.ProductCartOption
import java.math.BigDecimal

object FreeToppingAddFilter : (ProductCartOption) -> Boolean {
    override fun invoke(option: ProductCartOption) =
        option.type == "topping" &&
                option.action == "add" &&
                option.price.amount?.compareTo(BigDecimal.ZERO) == 0
}

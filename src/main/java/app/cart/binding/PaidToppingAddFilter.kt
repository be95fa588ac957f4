/*
 * Matches added toppings whose price is anything but zero, and together with the free filter it
 * covers every added topping.
 */
package app.cart.binding

import com.talnenor.universal.domain.model.ProductCartOption
import java.math.BigDecimal

object PaidToppingAddFilter : (ProductCartOption) -> Boolean {
    override fun invoke(option: ProductCartOption) =
        option.type == "topping" &&
                option.action == "add" &&
                option.price.amount.compareTo(BigDecimal.ZERO) != 0
}

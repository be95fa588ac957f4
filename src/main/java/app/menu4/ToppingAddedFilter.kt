package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption
import java.math.BigDecimal

/**
 * Paid added toppings. A price of 0.00 does not match, since the amount is compared by value, not scale.
 */
val ToppingAddedFilter = { option: ProductCartOption ->
    option.type == "topping" && option.action == "add" && option.price.amount.compareTo(BigDecimal.ZERO) != 0
}

package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption
import java.math.BigDecimal

/**
 * Free added toppings. A price of 0.00 also matches, since the amount is compared by value, not scale.
 */
val ZeroPriceToppingFilter = { option: ProductCartOption ->
    option.type == "topping" && option.action == "add" && option.price.amount?.signum() == 0
}

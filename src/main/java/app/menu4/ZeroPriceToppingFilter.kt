package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption
import java.math.BigDecimal

/**
 * Free added toppings. A price of 0.00 does not match, since BigDecimal equality includes scale.
 */
val ZeroPriceToppingFilter = { option: ProductCartOption ->
    option.type == "topping" && option.action == "add" && option.price.amount == BigDecimal.ZERO
}

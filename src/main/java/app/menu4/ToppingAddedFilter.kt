package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption
import java.math.BigDecimal

/**
 * Paid added toppings. BigDecimal equality includes scale, so a price of 0.00 counts as paid here.
 */
val ToppingAddedFilter = { option: ProductCartOption ->
    option.type == "topping" && option.action == "add" && option.price.amount != BigDecimal.ZERO
}

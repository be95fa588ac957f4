/*
 * Turns option offers into ToppingUi rows carrying each option's id, name, image url and serving
 * calories. A null offer list gives an empty list.
 */
package app.pizza.options

import com.talnenor.universal.domain.model.OptionOffer
import java.math.BigDecimal
import extensions.orDefault
import app.store.MarketConfigStore
import pricing.PriceFormatter
import app.ui.model.ToppingUi
import topping.SelectToppingMapper

class ToppingOptionMapper(
    private val currencyFormatter: PriceFormatter,
    private val marketConfigManager: MarketConfigStore
) :
    SelectToppingMapper {
    override fun map(offers: List<OptionOffer>?): List<ToppingUi> {
        return offers?.map { offer ->
            val option = offer.option
            val image = option.image
            // The price text is empty when displayValue compares equal to zero, which also covers
            // values like 0.00, and is otherwise "+" plus the formatted price. The calories flag
            // comes from the market config through orDefault(false).
            ToppingUi(
                option.id,
                option.name,
                image?.url,
                if (offer.price.displayValue.compareTo(BigDecimal.ZERO) == 0) ""
                else "+" + currencyFormatter.formatPrice(offer.price.displayValue),
                servingCalories = option.servingCalories,
                caloriesDisplay = (marketConfigManager.get()?.caloriesDisplay).orDefault(false)
            )
        } ?: emptyList()
    }
}

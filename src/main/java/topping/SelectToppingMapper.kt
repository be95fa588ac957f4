/*
 * Declares a conversion from a nullable list of option offers into topping UI items.
 */
package topping

import app.ui.model.ToppingUi
import com.talnenor.universal.domain.model.OptionOffer

interface SelectToppingMapper {
  fun map(options: List<OptionOffer>?): List<ToppingUi>
}

/*
 * Builds the basket display model from a cart that may be null.
 */
package app.caltadex

import app.ui.model.BasketUi
import com.talnenor.universal.domain.model.Cart

interface CartPriceMapper {
  fun map(cart: Cart?): BasketUi
}

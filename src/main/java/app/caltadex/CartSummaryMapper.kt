package app.caltadex

import app.store.OrderTimingStore
import pricing.PriceFormatter
import app.ui.model.BasketUi
import formatting.formatQuantity
import com.talnenor.universal.domain.model.Cart

class CartSummaryMapper(
  private val currencyFormatter: PriceFormatter,
  private val dispositionManager: OrderTimingStore
) : CartPriceMapper {
  override fun map(cart: Cart?): BasketUi {
    // With no cart the quantity is hidden with empty price text and zero items, but isShowCart
    // still follows the ETA.
    if (cart == null)
      return BasketUi(
          isShowCart = dispositionManager.hasEta(),
          isShowQuantity = false,
          price = "",
          displayedQuantity = "",
          quantity = 0
      )

    // Counts units, not lines: two lines with quantities 2 and 3 give 5, and 0 hides the basket.
    val cartSize = cart.cartItems.sumBy { it.quantity }
    return BasketUi(
        isShowCart = dispositionManager.hasEta(),
        isShowQuantity = cartSize > 0,
        price = cart.totals.total.run(currencyFormatter::formatPrice),
        displayedQuantity = cartSize.run(::formatQuantity),
        quantity = cartSize
    )
  }
}

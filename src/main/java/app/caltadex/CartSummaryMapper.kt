package app.caltadex

import app.store.OrderTimingStore
import pricing.PriceFormatter
import app.ui.model.BasketUi
import app.util.DimenUtils
import com.talnenor.universal.domain.model.Cart

class CartSummaryMapper(
  private val currencyFormatter: PriceFormatter,
  private val dispositionManager: OrderTimingStore
) : CartPriceMapper {
  override fun map(cart: Cart?): BasketUi {
    // With no cart the basket is hidden with empty price text and zero items, but ready still
    // follows the ETA.
    if (cart == null)
      return BasketUi(
          ready = dispositionManager.hasEta(),
          visible = false,
          totalPrice = "",
          itemUi = "",
          itemSize = 0
      )

    // Counts units, not lines: two lines with quantities 2 and 3 give 5, and 0 hides the basket.
    val cartSize = cart.cartItems.sumBy { it.quantity }
    return BasketUi(
        ready = dispositionManager.hasEta(),
        visible = cartSize > 0,
        totalPrice = cart.totals.total.run(currencyFormatter::formatPrice),
        itemUi = cartSize.run(DimenUtils::formatQuantity),
        itemSize = cartSize
    )
  }
}

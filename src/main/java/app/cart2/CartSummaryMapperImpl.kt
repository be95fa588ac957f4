/*
 * Builds the ProceedCheckoutUi for a cart: the total item count, the formatted total, and whether
 * proceeding is enabled. That last part depends on the minimum order of the store in the current
 * disposition. mapSummary makes a disabled, loading copy of an existing summary and keeps its
 * quantity and price as they were.
 */
package app.cart2

import app.store.OrderTimingStore
import app.ui.model.ProceedCheckoutUi
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.localisation.Disposition
import formatting.formatQuantity
import pricing.PriceFormatter
import java.math.BigDecimal

class CartSummaryMapperImpl(
    private val currencyFormatter: PriceFormatter,
    private val dispositionManager: OrderTimingStore,
) : CartSummaryMapper {

    /**
     * Returns null for null input. Otherwise it returns a copy that keeps the quantity and total
     * strings but is disabled and marked loading.
     */
    override fun mapSummary(proceedCheckoutUi: ProceedCheckoutUi?): ProceedCheckoutUi? {
        return proceedCheckoutUi?.run {
            ProceedCheckoutUi(
                isEnable = false,
                quantity = quantity,
                totalPrice = totalPrice,
                isLoading = true
            )
        }
    }

    override fun createSummary(
        cart: Cart?
    ): ProceedCheckoutUi {
        // With no cart the summary has empty text, is disabled and is not loading.
        if (cart == null) {
            return ProceedCheckoutUi(
                isEnable = false,
                quantity = "",
                totalPrice = "",
                isLoading = false
            )
        } else {
            // The minimum comes from the store of a delivery or a collection disposition. Any
            // other disposition, or a missing store, means there is no minimum.
            val minValue = when (val disposition = dispositionManager.get()) {
                is Disposition.Delivery -> disposition.store?.minDeliveryOrder
                is Disposition.Collection -> disposition.store?.minCollectionOrder
                else -> null
            }

                    val totalPrice = cart.totals.total

            // Visible only for a positive total that reaches the store's minimum order, if any
            val visible = if (minValue != null) {
                // Example: a minimum of 10 with a total of 12 enables; a total of 8 does not. A
                // zero total never enables, even when the minimum is 0.
                minValue <= totalPrice && totalPrice.compareTo(BigDecimal.ZERO) > 0
            } else {
                totalPrice.compareTo(BigDecimal.ZERO) > 0
            }

            // Sums quantities over all items. A sum of 0 shows an empty quantity rather than a
            // formatted 0.
            val totalQuantity = cart.cartItems.sumOf { it.quantity }
            return ProceedCheckoutUi(
                quantity = if (totalQuantity != 0) formatQuantity(totalQuantity) else "",
                totalPrice = currencyFormatter.formatPrice(cart.totals.total),
                isEnable = visible,
                isLoading = false
            )
        }
    }
}

/*
 * Contract for turning a cart, or an existing summary, into a ProceedCheckoutUi summary.
 */
package app.cart2

import app.ui.model.ProceedCheckoutUi
import com.talnenor.universal.domain.model.Cart

interface CartSummaryMapper {
    fun createSummary(cart: Cart?): ProceedCheckoutUi
    fun mapSummary(proceedCheckoutUi: ProceedCheckoutUi?): ProceedCheckoutUi?
}

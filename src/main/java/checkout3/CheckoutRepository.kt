/*
 * Declares the checkout data source: order placement and the cart stream return SelectableList of
 * StepperData, and the checkout state is a PanelState.
 */
package checkout3

import app.ui.model.PanelState
import app.ui.model.SelectableList
import app.ui.model.StepperData
import com.talnenor.universal.domain.model.Checkout

interface CheckoutRepository {
    fun placeOrder(
        checkout: Checkout?
    ): SelectableList<StepperData>

    fun getCheckoutState(): PanelState

    fun getCartStream(): SelectableList<StepperData>
}

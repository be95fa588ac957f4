/*
 * Finds the "cash" payment method and asks the cart to use it; SelectPaymentCallback records the
 * outcome.
 */
package app.cart2

import androidx.lifecycle.viewModelScope
import app.helpers.emptyIfNull
import app.payment.usecase.CartPaymentUseCase
import com.talnenor.universal.domain.model.payment.PaymentMethod

internal class SelectCashPaymentAction(private val viewModel: CartViewModel) : (Result<List<PaymentMethod>>) -> Unit {
    override fun invoke(result: Result<List<PaymentMethod>>) {
        // A failed load or a missing cash entry sends an empty id and records null.
        val paymentMethod: PaymentMethod? = result.getOrNull()?.firstOrNull { it.id == "cash" }
        viewModel.setPaymentMethodUseCase.invoke(viewModel.viewModelScope, CartPaymentUseCase.Params(emptyIfNull(paymentMethod?.id)), SelectPaymentCallback(viewModel, paymentMethod))
    }
}

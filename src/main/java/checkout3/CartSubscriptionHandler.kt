/*
 * Runs with a loaded cart and asks the view model's payment-support use case for the payment
 * methods of the device's country. When the result arrives, OnCartLoaded receives it together with
 * the cart and checkout and builds the order.
 */
package checkout3

import androidx.lifecycle.viewModelScope
import app.payment.usecase.CountryPaymentMethodsUseCase.Params as CountryParams
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.presentation.checkout.CheckoutViewModel
import java.util.Locale

class CartSubscriptionHandler(
    private val viewModel: CheckoutViewModel,
    private val checkout: Checkout
) : Function1<Cart, Unit> {

    override fun invoke(cart: Cart) {
        viewModel.run {
            // The country code comes from the default locale, lowercased, so "GB" becomes "gb".
            getPaymentsSupportByStoreUseCase(
                scope = viewModelScope,
                params = CountryParams(
                    countryCode = Locale.getDefault().country.lowercase()
                ),
                onResult = OnCartLoaded(
                    viewModel = this,
                    cart = cart,
                    checkout = checkout
                )
            )
        }

    }
}

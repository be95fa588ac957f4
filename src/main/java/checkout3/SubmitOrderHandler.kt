/*
 * Handles the Result<Boolean?> that comes before an order is placed and, when it holds true,
 * starts the order. A failure turns loading off and clears orderTimeState for
 * StoreNotAvailableFailure, or isPaymentEnabledState for any other failure. A false result does
 * the same as the latter. A true result sends Order Submit and Place Order analytics, builds the
 * payment order parameters, saves the address, clears cartState and calls placeOrderUseCase with
 * an OrderResultHandler as its callback. guestCheckout is fixed per instance and is used only in
 * those parameters.
 */
package checkout3

import androidx.lifecycle.viewModelScope
import app.analytics.events2.buildPurchaseEvent
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.event.AnalyticsMapEvent
import app.event.Checkout2
import app.helpers.emptyIfNull
import app.usecase.UseCase
import app.payment.usecase.PaymentOptionsUseCase
import com.talnenor.universal.domain.reactor.checkout.StoreNotAvailableFailure
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

class SubmitOrderHandler(
    private val viewModel: CheckoutViewModel,
    private val guestCheckout: Boolean
) : (Result<Boolean?>) -> Unit {
    override fun invoke(result: Result<Boolean?>) {
        val status = result.getOrNull()
        with(viewModel) {
            result.exceptionOrNull()?.let { throwable ->
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.d(null as Throwable?, "Exception: $throwable")
                }
                // Loading is turned off on failure. On the true path it stays on until
                // OrderResultHandler sets it to false.
                loadingState.value = false
                // A store-availability failure clears orderTimeState; every other failure clears
                // isPaymentEnabledState.
                if (throwable is StoreNotAvailableFailure) {
                    orderTimeState.value = null
                } else {
                    isPaymentEnabledState.value = null
                }
            } ?: run {
                // A success that holds null fails here with an IllegalStateException, so the
                // producer must deliver true or false.
                checkNotNull(status)

                if (status) {
                    analyticInteractor.run {
                        val cartData = cachedCart
                        // Order Submit is sent as a flat map. Price and quantity are null when no
                        // cart is cached, and cart_id and homeCity are always null.
                        analytics.track(
                            event = Checkout2(
                                hashMapOf<String, Any?>(
                                    "event_name" to "Order Submit",
                                    "occasion" to deliveryType(),
                                    "store_id" to storeCode(),
                                    "customer_id" to userId(),
                                    "cart_id" to null,
                                    "user_status" to loginStatus(),
                                    "platform_currency" to marketCode(),
                                    "price" to cartData?.totals?.total,
                                    "quantity" to cartData?.cartItems?.size,
                                    "firstName" to userFirstName(),
                                    "lastName" to userLastName(),
                                    "email" to userEmail(),
                                    "platform_language" to languageCode(),
                                    "platform_country" to marketCurrency(),
                                    "homeCity" to null,
                                    "phone" to userPhoneNumber(),
                                    "gender" to userGender(),
                                    "is_receive_marketing" to marketingOptIn(),
                                    "customer_status" to customerType(),
                                )
                            )
                        )
                    }

                    // Both values are read from getPaymentMethod()?.payment and are null when no
                    // payment method is returned.
                    val paymentCode = checkoutManager.getPaymentMethod()?.payment
                    val stripePaymentCode = checkoutManager.getPaymentMethod()?.payment

                    analyticInteractor.run {
                        val cartData = cachedCart
                        // The transaction id is null because this event is sent before
                        // placeOrderUseCase is called.
                        val transactionId = null

                        val purchaseParams = buildPurchaseEvent(
                            cart = cartData,
                            paymentMethodName = stripePaymentCode,
                            transactionId = transactionId
                        )
                        val event = hashMapOf<String, Any?>("event_name" to "Place Order")
                        event.putAll(purchaseParams)
                        analytics.track(event = AnalyticsMapEvent(event))
                    }

                    // The currency goes through emptyIfNull when the market config or its currency
                    // is missing.
                    val params = PaymentOptionsUseCase.OrderParams(
                        isProduction = buildConfigProvider.isProduction(),
                        guestCheckout = guestCheckout,
                        paymentMethod = paymentCode,
                        currency = marketConfigManager.get()?.currency.emptyIfNull(),
                    )

                    // The address save and the order placement are launched in viewModelScope in
                    // this order, with cartState cleared between them.
                    saveAddressUseCase(viewModelScope, UseCase.None())
                    cartState.value = null
                    // OrderResultHandler receives stripePaymentCode as its payment code and
                    // paymentCode as its fallback.
                    placeOrderUseCase(
                        viewModelScope,
                        params,
                        onResult = OrderResultHandler(this, stripePaymentCode, paymentCode)
                    )
                } else {
                    // A false result ends the attempt the same way as a failure that is not about
                    // store availability.
                    loadingState.value = false
                    isPaymentEnabledState.value = null
                }
            }
        }
    }
}

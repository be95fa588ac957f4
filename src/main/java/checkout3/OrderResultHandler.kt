/*
 * Finishes an order placement by turning a Result<Order> into view model state and analytics. On
 * failure it records either a payment error or a cleared isLoadingState, depending on the
 * exception, and sends a purchase_failure event and a Payment Failed event built from the cached
 * cart. On success it updates the order count, stores the cart items as the last order, resets the
 * customer status and sends purchase_success and Order Confirmed events. It then saves the
 * transaction before publishing the order to orderState. SubmitOrderHandler creates this handler
 * as the callback of placeOrderUseCase, and both paths end by clearing checkoutDataState.
 */
package checkout3

import androidx.lifecycle.viewModelScope
import app.analytics.events2.CheckoutBuilder
import app.analytics.events2.buildCartItemParams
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
import app.event.CheckoutDetail
import app.helpers.emptyIfNull
import app.usecase.UseCase
import auth2.SignInOptionUseCase
import auth2.TransactionUseCase
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.CustomerStatus
import com.talnenor.universal.domain.model.order.Order
import com.talnenor.universal.presentation.checkout.CheckoutViewModel
import java.math.BigDecimal

/**
 * Handles the result of a place order operation.
 */
class OrderResultHandler(
    private val viewModel: CheckoutViewModel,
    private val paymentCode: String?,
    private val fallbackPaymentCode: String?
) : (Result<Order>) -> Unit {
    /**
     * exceptionOrNull selects the failure branch; the block after ?: runs when it returns null,
     * which for a Result means success.
     */
    override fun invoke(result: Result<Order>) {
        val order = result.getOrNull()
        with(viewModel) {
            // loadingState is set to false before either branch runs, so neither branch has to
            // reset it.
            loadingState.value = false
            result.exceptionOrNull()?.let { throwable ->
                if (timber.log.Timber.treeCount > 0) {
                    // Nothing is logged when no Timber tree is planted; the null cast selects the
                    // overload that takes a Throwable before the message.
                    timber.log.Timber.d(null as Throwable?, "Exception: $throwable")
                }

                // errorMessage is later sent as the transactionId of purchase_failure. A cancelled
                // payment gives its own transaction id, and a payment error gives the failure's
                // transaction id passed through emptyIfNull. Any other exception gives an empty
                // string.
                val errorMessage = when (throwable) {
                    is Failure.PaymentException.PaymentCancel -> throwable.transactionId
                    is Failure.PaymentException.PaymentError -> {
                        val transactionId = throwable.paymentFailure?.transactionId.emptyIfNull()
                        // Show payment error to client
                        paymentErrorState.value = throwable
                        transactionId
                    }

                    else -> {
                        // Non-payment failures clear isLoadingState instead of setting
                        // paymentErrorState.
                        isLoadingState.value = null
                        ""
                    }
                }

                // track error event analytics
                analyticInteractor.run {
                    // cachedCart may be null and is passed to orderTypeOf as it is. This event
                    // leaves every cart and user field null except payment type, purchase method,
                    // marketing opt-in and customer status.
                    val cartData = cachedCart
                    analytics.track(
                        CheckoutBuilder(
                            eventName = "purchase_failure",
                            dispositionType = null, hutId = null, userStatus = null, currency = null,
                            cartId = null, price = null, quantity = null, tax = null, revenue = null,
                            shipping = null,
                            transactionId = errorMessage,
                            coupon = null, items = null, itemCoupon = null,
                            paymentType = checkoutManager.getPaymentMethod()?.name,
                            purchaseMethod = orderTypeOf(cartData),
                            firstName = null, lastName = null, email = null, dateOfBirth = null,
                            language = null, country = null, homeCity = null, phone = null,
                            gender = null, customerId = null,
                            isReceiveMarketing = marketingOptIn(),
                            customerStatus = customerType()
                        ).toEvent()
                    )
                }

                analyticInteractor.run {
                    val cartData = cachedCart
                    val message = throwable.message
                    // The Payment Failed event uses fallbackPaymentCode and no transaction id. The
                    // exception message is added under "Error Message" and may itself be null.
                    val purchaseParams = buildPurchaseEvent(
                        cart = cartData,
                        paymentMethodName = fallbackPaymentCode,
                        transactionId = null,
                    )
                    purchaseParams["Error Message"] = message
                    val event = hashMapOf<String, Any?>("event_name" to "Payment Failed")
                    // putAll runs after event_name is set, so a key of the same name in
                    // purchaseParams would replace the event name.
                    event.putAll(purchaseParams)
                    analytics.track(event = CheckoutDetail(event))
                }
            } ?: run {
                // Smart-casts order to non-null for the rest of this branch; a successful
                // Result<Order> holds a non-null Order.
                checkNotNull(order)

                // Both use cases are launched in viewModelScope. The last order is stored from
                // cachedCart's items, or from an empty list when no cart is cached.
                updateOrderCountUseCase(viewModelScope, UseCase.None())
                storeLastOrderUseCase(viewModelScope, cachedCart?.cartItems.orEmpty())

                // Reset customer status once the order is placed
                customerStatusManager.setCustomerStatus(CustomerStatus())

                // purchase success tracking
                analyticInteractor.run {
                    val cartData = cachedCart
                    val transactionId = order.transactionId
                    // Sum of all the surcharge entries of the cart totals
                    val pricesTotal = cartData?.totals?.surcharges?.fold(BigDecimal.valueOf(0L)) { sum, price ->
                        sum.add(price.amount)
                    }
                    // pricesTotal starts from zero, so surcharges of 1.50 and 2.00 give 3.50, and
                    // an empty surcharge list gives 0. It is null when the cart, its totals or its
                    // surcharges are null. The builder arguments are positional, so their order
                    // must match CheckoutBuilder's parameter order.
                    analytics.track(
                        CheckoutBuilder(
                            "purchase_success",
                            deliveryType(),
                            storeCode(),
                            loginStatus(),
                            marketCode(),
                            null,
                            cartData?.totals?.total,
                            cartData?.cartItems?.size,
                            cartData?.totals?.tax,
                            cartData?.totals?.total,
                            pricesTotal,
                            transactionId,
                            cartData?.discount?.id,
                            buildCartItemParams(cartData?.cartItems),
                            null,
                            checkoutManager.getPaymentMethod()?.name,
                            orderTypeOf(cartData),
                            userFirstName(),
                            userLastName(),
                            userEmail(),
                            null,
                            languageCode(),
                            marketCurrency(),
                            null,
                            userPhoneNumber(),
                            userGender(),
                            userId(),
                            marketingOptIn(),
                            customerType()
                        ).toEvent()
                    )
                }

                // order confirmation tracking
                analyticInteractor.run {
                    val cartData = cachedCart
                    val transactionId = order.transactionId
                    // Unlike the failure path, Order Confirmed uses paymentCode and the placed
                    // order's transaction id.
                    val purchaseParams = buildPurchaseEvent(
                        cart = cartData,
                        paymentMethodName = paymentCode,
                        transactionId = transactionId,
                    )
                    val event = hashMapOf<String, Any?>("event_name" to "Order Confirmed")
                    event.putAll(purchaseParams)
                    analytics.track(event = AnalyticsMapEvent(event))
                }

                // Save transaction used for the order. The order is published once it is kept:
                // the order's page reads it, and closing the sheet cancels this scope.
                saveOrderTransactionUseCase(viewModelScope, TransactionUseCase.TransactionParams(order.transactionId)) {
                    orderState.value = order
                }

                // This call sits outside the save callback, so it does not depend on that callback
                // running.
                clearTransactionUseCase(viewModelScope, SignInOptionUseCase.SignInOptionResult.SignInOptionSuccess)
            }

            // checkoutDataState is cleared on both outcomes, after each branch's work has been
            // started.
            checkoutDataState.value = null
        }
    }
}

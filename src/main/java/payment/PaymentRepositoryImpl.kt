/*
 * Keeps the checkout's chosen payment method consistent with the current cart and the payment
 * methods configured for the country and store. observe nests the cart stream and the
 * payment-method stream with flatMapLatest, so each new cart or method list cancels the previous
 * pass and runs the check again. In each pass it clears or completes an existing selection, or, if
 * there is none, adopts the user's saved method. isPaymentMethodAvailable is the single
 * availability rule used by both branches.
 */
package payment

import kotlinx.coroutines.flow.flatMapLatest
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.payment.PaymentMethod
import com.talnenor.universal.domain.reactor.cart.CartNullException
import app.config4.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.reactor.cart.ReactorCartRepository
import app.store.CheckoutStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import app.payment.usecase.CheckoutStreamProvider
import extensions.orDefault
import java.math.BigDecimal

class PaymentRepositoryImpl(
    private val userManager: UserStore,
    private val checkoutManager: CheckoutStore,
    private val dispositionManager: OrderTimingStore,
    private val reactorCartRepository: ReactorCartRepository,
    private val configRepository: ConfigRepository,
    private val marketConfigManager: MarketConfigStore
) : CheckoutStreamProvider {

    /**
     * Returns true only if the id is in the list, the cart total is within any cash limit, and
     * cash is not blocked for a guest; a null list always gives false.
     */
    fun isPaymentMethodAvailable(
        paymentMethodId: String,
        cart: Cart,
        paymentMethods: List<PaymentMethod>?
    ): Boolean {
        var isCashPaymentNotSupportedByTotalAmount = false

        if (paymentMethodId == "cash") {
            val disposition = dispositionManager.get()
            // With no store or no limit, the cap is effectively unbounded; e.g. total 60 with
            // maxCashOrder 50 gives 60 > 50, so cash is rejected.
            val maxCashOrder = disposition?.store?.maxCashOrder ?: BigDecimal(Double.MAX_VALUE)
            isCashPaymentNotSupportedByTotalAmount = cart.totals.total > maxCashOrder
        }

        // Cash is not offered to guests when the market config flag is set
        return !isCashPaymentNotSupportedByTotalAmount &&
                paymentMethods?.any { it.id == paymentMethodId } == true &&
                !(marketConfigManager.get()?.disableCheckoutManualInput.orDefault(false) &&
                        paymentMethodId == "cash" &&
                        !userManager.isLoggedIn())
    }

    /**
     * A null cart throws CartNullException inside flatMapLatest, which ends the returned flow with
     * that error.
     */
    override fun observe(countryCode: String): Flow<Result<Unit>> {
        return reactorCartRepository.getCart().flatMapLatest { result ->
            val cart = result.getOrNull() ?: throw CartNullException()

            // A missing disposition passes a null storeId to the config lookup.
            val storeId = dispositionManager.get()?.store?.storeId
            configRepository.getPaymentMethods(countryCode, storeId).flatMapLatest { paymentMethodsResult ->
                val paymentMethods = paymentMethodsResult.getOrNull()
                val checkoutPaymentMethodId = checkoutManager.getPaymentMethod()?.id
                val checkoutPaymentMethodType = checkoutManager.getPaymentMethod()?.payment

                when {
                    // An existing selection is only checked and corrected here; the user's saved
                    // method is never applied over it.
                    checkoutPaymentMethodId != null -> {
                        when {
                            !isPaymentMethodAvailable(
                                checkoutPaymentMethodId,
                                cart,
                                paymentMethods
                            ) -> {
                                // Clearing takes precedence, so a selection that is unavailable is
                                // never completed with its type.
                                checkoutManager.setPaymentMethod(null)
                            }

                            // Reaching this case means the id passed availability, so the list
                            // holds it and find returns a full entry.
                            checkoutPaymentMethodType == null -> {
                                checkoutManager.setPaymentMethod(
                                    paymentMethods?.find { it.id == checkoutPaymentMethodId }
                                )
                            }
                        }
                        // Emits one success whether the selection was cleared, completed or left
                        // as it was.
                        flow { emit(Result.success(Unit)) }
                    }

                    else -> {
                        // Fall back to the payment method saved on the user's profile
                        val userPaymentMethodId = userManager.getUser()?.paymentId
                        val userPaymentMethodType = userManager.getUser()?.paymentMethod
                        // Prefers a match on both id and type, then falls back to id alone; e.g. a
                        // saved id whose type differs in the list still matches.
                        val matchedPaymentMethod =
                            paymentMethods?.find {
                                it.id == userPaymentMethodId && it.payment == userPaymentMethodType
                            } ?: paymentMethods?.find { it.id == userPaymentMethodId }

                        if (
                            matchedPaymentMethod != null &&
                            isPaymentMethodAvailable(
                                matchedPaymentMethod.id,
                                cart,
                                paymentMethods
                            )
                        ) {
                            // The selection is stored before removeVoucher runs, so it holds even
                            // if that call fails.
                            checkoutManager.setPaymentMethod(matchedPaymentMethod)
                            // MappedFlow turns every removeVoucher result, failures included, into
                            // success Unit.
                            MappedFlow(reactorCartRepository.removeVoucher(matchedPaymentMethod.id))
                        } else {
                            // With no usable saved method, the checkout stays without a selection
                            // and a success is still emitted.
                            flow { emit(Result.success(Unit)) }
                        }
                    }
                }
            }
        }
    }

}

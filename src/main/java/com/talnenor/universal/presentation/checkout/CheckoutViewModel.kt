/*
 * Drives the checkout screen: it loads checkout data and the cart, keeps the chosen payment in
 * line with the methods the device's country supports, and publishes results to the UI through
 * observable event fields. Loading is a chain of use-case callbacks: first the payment check, then
 * the checkout data, then the cart, which is handed to CartSubscriptionHandler. The cart is kept
 * in cachedCart and reused by getCart until a payment change clears it, so the next read fetches a
 * fresh copy. Stepper data comes straight from stepperHelper, and the step list is published
 * before the panel state.
 */
package com.talnenor.universal.presentation.checkout

import account.usecase.GetPhoneCountryUseCase
import account.usecase.LogoutUseCase
import account.usecase.SetPaymentMethodUseCase
import app.analytics.events2.CheckoutCtaBuilder
import app.analytics.events2.CheckoutStageBuilder
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import branch.BranchHelper
import cart.usecase.CartUseCase
import cart.usecase.CartUseCaseAlt
import cartorders.GetCartItems
import app.checkout2.CheckoutUseCase
import app.checkout2.ClearCheckoutUseCase
import checkout3.CartSubscriptionHandler
import checkout3.CheckoutBuilder
import checkout3.CheckoutRepository
import checkout3.CheckoutTrackingAnalytics
import checkout3.OnPaymentMethodSaved
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.order.Order
import app.config.Storage
import app.livedata.SingleLiveEvent
import app.inappreview.UpdateOrderCountUseCase
import java.util.Locale
import app.localisation.query.OrderTimeUpdateQuery
import app.localisation.query.StoreFlagQuery
import app.payment.usecase.CartPaymentUseCase
import app.payment.usecase.CountryPaymentMethodsUseCase
import app.payment.usecase.PaymentOptionsUseCase
import app.payment.PaymentUiMapper
import app.store.CheckoutStore
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import auth2.SignInOptionUseCase
import auth2.TransactionUseCase
import app.ui.model.CheckoutUi
import app.ui.model.PanelState
import app.ui.model.SelectableList
import app.ui.model.StepperData
import app.ui.model.getPayment
import app.analytics.events2.customerType
import app.analytics.events2.loginStatus
import app.analytics.events2.marketingOptIn
import app.usecase.UseCase

class CheckoutViewModel(val getFlowCartDetailUseCase: CartUseCaseAlt,
                        val getCartDetailUseCase: CartUseCase,
                        val loadCheckoutDataUseCase: CheckoutUseCase,
                        val checkoutMapper: CheckoutBuilder,
                        val updateOrderTimeUseCase: OrderTimeUpdateQuery,
                        val dispositionManager: OrderTimingStore,
                        val checkoutManager: CheckoutStore,
                        val userManager: UserStore,
                        val placeOrderUseCase: PaymentOptionsUseCase,
                        val clearTransactionUseCase: SignInOptionUseCase,
                        val saveOrderTransactionUseCase: TransactionUseCase,
                        val setPaymentMethodUseCase: CartPaymentUseCase,
                        val updateOrderCountUseCase: UpdateOrderCountUseCase,
                        val saveAddressUseCase: ClearCheckoutUseCase,
                        val checkOrderTimeUseCase: StoreFlagQuery,
                        val buildConfigProvider: Storage,
                        val marketConfigManager: MarketConfigStore,
                        val customerStatusManager: CustomerStatusStore,
                        val analyticInteractor: CheckoutTrackingAnalytics,
                        val stepperHelper: CheckoutRepository,
                        val updateUserPaymentPreferencesUseCase: SetPaymentMethodUseCase,
                        val updatePaymentCheckoutIfNeed: GetPhoneCountryUseCase,
                        val checkUserLoginUseCase: LogoutUseCase,
                        val getPaymentsSupportByStoreUseCase: CountryPaymentMethodsUseCase,
                        val paymentUiMapper: PaymentUiMapper,
                        val storeLastOrderUseCase: GetCartItems,
                        val branchHelper: BranchHelper) : BaseViewModel() {

    // Last loaded cart, shared by getCart and onPaymentMethodSelected; when it is null, the next
    // getCart call goes to getCartDetailUseCase.
    var cachedCart: Cart? = null

    val checkoutUiState = SingleLiveEvent<CheckoutUi>()
    val resetCheckoutUiState = SingleLiveEvent<CheckoutUi>()
    val isLoadingState = SingleLiveEvent<Boolean>()
    val orderState = SingleLiveEvent<Order>()
    val cartState = SingleLiveEvent<Unit>()
    val checkoutDataState = SingleLiveEvent<Unit>()
    val isPaymentEnabledState = SingleLiveEvent<Boolean>()
    val orderTimeState = SingleLiveEvent<Unit>()
    val userLoginState = SingleLiveEvent<Unit>()
    val errorState2 = SingleLiveEvent<Unit>()
    val paymentErrorState = SingleLiveEvent<Failure.PaymentException.PaymentError>()
    val checkoutUiUpdateState = SingleLiveEvent<CheckoutUi>()

    val stepperListState = SingleLiveEvent<SelectableList<StepperData>>()
    val stepperState = SingleLiveEvent<PanelState>()

    // Publishes the step list first and then the current panel state through updateStepper, so the
    // list is already set when the state event goes out.
    fun reloadCheckoutStepper() {
        stepperListState.value = stepperHelper.getCartStream()
        updateStepper()
    }

    // Calls doOnAction at once with the cached cart, or loads the cart asynchronously and caches
    // the result. If the load fails, the cache is set to null and doOnAction is never called.
    fun getCart(doOnAction: (Cart) -> Unit) {
        val cart = cachedCart
        if (cart != null) {
            // use cached cart if possible
            doOnAction(cart)
        } else {
            getCartDetailUseCase(viewModelScope, UseCase.None()) { result ->
                val loadedCart = result.getOrNull()
                cachedCart = loadedCart
                loadedCart?.run {
                    doOnAction(this)
                }
            }
        }
    }

    /**
     * First checks the chosen payment against what the store offers, or takes the user's saved
     * payment method when none is chosen yet; then loads the checkout.
     */
    fun loadCheckout() {
        // Country code of the device locale in lower case, so "GB" becomes "gb".
        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
        // loadCheckoutData runs only inside this callback, so checkout data is requested only
        // after this use case reports back.
        updatePaymentCheckoutIfNeed(viewModelScope, GetPhoneCountryUseCase.Params(country)) { loadCheckoutData() }
    }

    // On success, the loaded checkout data and this view model go to CartSubscriptionHandler,
    // which then receives the cart from getCart. On failure, both the error event and the reset
    // event fire with a null value, so observers learn only that the load failed.
    private fun loadCheckoutData() {
        loadCheckoutDataUseCase(viewModelScope, UseCase.None()) { result ->
            if (result.exceptionOrNull() == null) {
                getCart(CartSubscriptionHandler(this, result.getOrThrow()))
            } else {
                errorState2.value = null
                resetCheckoutUiState.value = null
            }
        }
    }

    /** Checkout UI Methods **/
    fun onCheckoutUiChanged(checkoutUi: CheckoutUi, updatePayment: Boolean) {
        // The selected payment is saved as the user's preference only when updatePayment is set,
        // and this call has no result callback.
        if (updatePayment) {
            checkoutUi.getPayment()?.run {
                updateUserPaymentPreferencesUseCase(viewModelScope, SetPaymentMethodUseCase.Param(id, payment))
            }
        }

        // Runs whether or not the preference was saved; the check against supported methods and
        // the cart update happen there.
        onPaymentMethodSelected(checkoutUi)

        val selectedPayment = checkoutUi.getPayment()
        // Both analytics events are sent at once, without waiting for the asynchronous calls
        // above. paymentMode is null when no payment is selected.
        val parameter = CheckoutCtaBuilder("select payment", analyticInteractor.loginStatus(), analyticInteractor.marketingOptIn(), analyticInteractor.customerType())
        analyticInteractor.analytics.track(parameter.toEvent())
        analyticInteractor.analytics.track(CheckoutStageBuilder(isCheckoutPayment = true, paymentMode = selectedPayment?.name).toEvent())
    }

    fun trackChangeEvent() {
        val parameter = CheckoutCtaBuilder("change", analyticInteractor.loginStatus(), analyticInteractor.marketingOptIn(), analyticInteractor.customerType())
        analyticInteractor.analytics.track(parameter.toEvent())
    }

    fun onPaymentMethodSelected(checkoutUi: CheckoutUi) {
        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
        getPaymentsSupportByStoreUseCase(viewModelScope, CountryPaymentMethodsUseCase.Params(country)) { result ->
            val paymentMethods = result.getOrNull()

            // Nothing happens unless the selection has an id and the fetched list holds an entry
            // whose id and payment both match. The list is null when the fetch failed.
            checkoutUi.getPayment()?.id?.let { paymentId ->
                val payment = checkoutUi.getPayment()?.payment
                paymentMethods?.find {
                    it.id == paymentId && it.payment == payment
                }?.run {
                    // The cart is dropped before saving, so later getCart calls reload it with the
                    // new payment applied. OnPaymentMethodSaved receives this view model, the UI
                    // state and the matched method.
                    cachedCart = null
                    loadingState.value = true
                    setPaymentMethodUseCase(viewModelScope, CartPaymentUseCase.Params(paymentId), OnPaymentMethodSaved(this@CheckoutViewModel, checkoutUi, this))
                }
            }
        }
    }

    fun updateStepper() {
        // Reads the current panel state from stepperHelper and publishes it to observers.
        stepperState.value = stepperHelper.getCheckoutState()
    }
}

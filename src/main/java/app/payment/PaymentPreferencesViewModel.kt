package app.payment

import account.usecase.SetPaymentMethodUseCase
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.payment.usecase.PaymentMethodsForCountryUseCase
import app.store.UserStore
import app.ui.model.PaymentUi
import app.ui.model.SelectableList

/**
 * The mapper and user store are public so the load callback can reach them.
 */
class PaymentPreferencesViewModel(
    val getPreferredPaymentsUseCase: PaymentMethodsForCountryUseCase,
    private val updateUserPaymentPreferencesUseCase: SetPaymentMethodUseCase,
    val paymentUiMapper: PaymentUiMapper,
    val userManager: UserStore
) : BaseViewModel() {

    /**
     * Not observable; the load callback sets it and copies it into preferredPayments' selection.
     */
    var selectedPaymentMethod: PaymentUi? = null
    val preferredPayments = SingleLiveEvent<SelectableList<PaymentUi>>()
    val updateSuccess = SingleLiveEvent<Unit?>()
    val updateError = SingleLiveEvent<Unit?>()
    val loadError = SingleLiveEvent<Unit?>()
    val loading = SingleLiveEvent<Boolean>()

    /** The payment method chosen on the screen, the one saving stores. */
    var selectedPayment: PaymentUi?
        get() = selectedPaymentMethod
        set(value) { selectedPaymentMethod = value }

    /** Submitting with no method chosen. */
    val missingPaymentEvent = SingleLiveEvent<Unit>()

    /** The screen's progress while the methods load or the choice is saved. */
    val isLoading get() = loadingState
    val showProgress get() = loadingState

    val setPaymentMethodUseCase get() = updateUserPaymentPreferencesUseCase

    fun setLoading(show: Boolean) {
        loading.value = show
    }
}

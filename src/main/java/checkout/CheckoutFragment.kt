package checkout

// The checkout sheet that the cart's checkout button opens: it loads the checkout (contact,
// disposition, payment) on CheckoutViewModel, shows its sections once loaded, and places the
// order from the footer's button (the contact fields' checks, the store check, then preauthorise
// and place). A placed order opens its tracking page; a refused one shows the place-order error.

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.marketconfig.api.FieldValidators
import app.store.CheckoutStore
import app.ui.model.CheckoutUi
import app.ui.model.SelectableList
import app.support.fragmentViewBinding
import app.support.setGone
import app.support.showFragmentDialog
import app.support.setVisible
import app.usecase.UseCase
import checkout.dialogs.PlaceOrderErrorDialog
import checkout3.SubmitOrderHandler
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentCheckoutBinding
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.model.order.Order
import com.talnenor.universal.feature.checkout.dialog.PlaceOrderErrorParams
import com.talnenor.universal.presentation.checkout.CheckoutViewModel
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField
import com.talnenor.universal.widget.textfield.CustomTextField
import com.talnenor.universal.widget.textfield.setOnValidator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutFragment : BaseBottomSheetDialogFragment(R.layout.fragment_checkout) {

    /** The screen that opened the sheet: told of the order time chosen, and of clearing or closing. */
    interface Listener : OrderTimeListener {
        fun onCleared()
    }

    val binding: FragmentCheckoutBinding by fragmentViewBinding(FragmentCheckoutBinding::bind)
    val viewModel: CheckoutViewModel by viewModel()

    private val validatorProvider: FieldValidators by inject()
    private val checkoutManager: CheckoutStore by inject()
    internal val checkoutNavigator: CheckoutNavigator by inject()

    /** The checkout last shown; the payment chosen in the list is set on it. */
    private var checkoutUi: CheckoutUi? = null
    private val paymentAdapter = ItemDelegate(CheckoutRouterAction(this)).apply {
        onItemClickListener = { payment ->
            checkoutUi?.let {
                it.checkoutContainer.paymentSelected = payment
                viewModel.onCheckoutUiChanged(it, updatePayment = true)
            }
        }
    }

    private val edtName get() = requireView().requireViewById<CustomTextField>(R.id.edtName)
    private val edtEmail get() = requireView().requireViewById<CustomTextField>(R.id.edtEmail)
    private val edtPhoneNumber get() = requireView().requireViewById<CustomPhoneNumberTextField>(R.id.edtPhoneNumber)

    var listener: Listener? = null
    var onCancelCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCancel = { onCancelCallback?.invoke() }
        LoadingStateHandler(this).invoke(Unit)
        with(viewModel) {
            checkoutUiState.observe(viewLifecycleOwner, object : Observer<CheckoutUi?> {
                override fun onChanged(value: CheckoutUi?) { value?.let { showContent(it) } }
            })
            // These events carry null.
            errorState2.observe(viewLifecycleOwner, object : Observer<Unit?> {
                override fun onChanged(value: Unit?) { showEmptyState() }
            })
            loadingState.observe(viewLifecycleOwner) { binding.footerMenu.btnPlaceOrder.isEnabled = it != true }
            // The order is placed: the sheet closes and the order's page opens.
            orderState.observe(viewLifecycleOwner, object : Observer<Order?> {
                override fun onChanged(value: Order?) {
                    dismiss()
                    checkoutNavigator.navigateToTrackOrder()
                }
            })
            // The order time can't be taken (it has passed, or the store can't take it then): the
            // customer is asked for a new one.
            orderTimeState.observe(viewLifecycleOwner, object : Observer<Unit?> {
                override fun onChanged(value: Unit?) { this@CheckoutFragment.showFragmentDialog("InfoDialog", OrderTimeExpiredDialogProvider(this@CheckoutFragment)) }
            })
            isPaymentEnabledState.observe(viewLifecycleOwner, object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) { this@CheckoutFragment.showFragmentDialog("InfoDialog", OrderTimeExpiredDialogProvider(this@CheckoutFragment)) }
            })
            paymentErrorState.observe(viewLifecycleOwner, object : Observer<Failure.PaymentException.PaymentError?> {
                override fun onChanged(value: Failure.PaymentException.PaymentError?) {
                    PlaceOrderErrorDialog().apply {
                        arguments = bundleOf("fragment:params" to PlaceOrderErrorParams(value?.paymentFailure?.transactionId))
                    }.show(childFragmentManager, "PlaceOrderErrorDialog")
                }
            })
        }
        // The contact fields take the checks the checkout's customer section gives them.
        edtName.setOnValidator { validatorProvider.nameField(it) }
        edtPhoneNumber.setOnValidator { validatorProvider.phoneField(it) }
        edtEmail.setOnValidator { validatorProvider.emailField(it) }
        view.requireViewById<RecyclerView>(R.id.rvPaymentMethods).adapter = paymentAdapter
        binding.footerMenu.btnPlaceOrder.setOnClickListener { placeOrder() }
        viewModel.loadCheckout()
    }

    private fun showContent(ui: CheckoutUi) = binding.run {
        checkoutUi = ui
        val container = ui.checkoutContainer
        requireView().requireViewById<android.widget.TextView>(R.id.tvCheckoutAddress).text = container.address
        requireView().requireViewById<android.widget.TextView>(R.id.tvCheckoutOrderTime).text = container.orderTime
        // The customer's details fill the fields still empty, so what was typed stays.
        container.customer?.let { customer ->
            if (edtName.getString().isEmpty()) edtName.setTextSilent(customer.name)
            if (edtEmail.getString().isEmpty()) edtEmail.setTextSilent(customer.email)
            if (edtPhoneNumber.getString().isEmpty()) edtPhoneNumber.setTextSilent(customer.phone.phoneNumber)
        }
        paymentAdapter.submitPagingItems(SelectableList(container.payments, false).apply { selected = container.paymentSelected })
        shimmerLayoutActionBar.root.setGone()
        txtEmptyState.root.setGone()
        cvCheckoutStepper.setVisible()
        headerSection.root.setVisible()
        journeySection.root.setVisible()
        footerMenu.root.setVisible()
    }

    private fun showEmptyState() = binding.run {
        shimmerLayoutActionBar.root.setGone()
        txtEmptyState.root.setVisible()
    }

    /**
     * Checks the contact fields (each shows its own error) and keeps the customer, checks the store
     * can take the order, then SubmitOrderHandler places it.
     */
    private fun placeOrder() = viewModel.run {
        val fieldsValid = listOf(edtName, edtEmail, edtPhoneNumber).map { it.validateText() }.all { it }
        if (!fieldsValid) return@run
        checkoutManager.setCustomer(Customer(edtName.getString(), edtEmail.getString(), edtPhoneNumber.phone))
        loadingState.value = true
        checkOrderTimeUseCase(
            viewModelScope,
            UseCase.UseCaseCompanion(),
            SubmitOrderHandler(this, guestCheckout = !userManager.isLoggedIn())
        )
    }
}

package checkout

// The checkout sheet that the cart's checkout button opens: it loads the checkout (contact,
// disposition, payment) on CheckoutViewModel, shows its sections once loaded, and places the
// order from the footer's button (the store check first, then preauthorise and place).

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.support.fragmentViewBinding
import app.support.setGone
import app.support.setVisible
import app.usecase.UseCase
import checkout3.SubmitOrderHandler
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentCheckoutBinding
import com.talnenor.universal.presentation.checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutFragment : BaseBottomSheetDialogFragment(R.layout.fragment_checkout) {

    /** The screen that opened the sheet: told of the order time chosen, and of clearing or closing. */
    interface Listener : OrderTimeListener {
        fun onCleared()
    }

    val binding: FragmentCheckoutBinding by fragmentViewBinding(FragmentCheckoutBinding::bind)
    val viewModel: CheckoutViewModel by viewModel()

    var listener: Listener? = null
    var onCancelCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCancel = { onCancelCallback?.invoke() }
        LoadingStateHandler(this).invoke(Unit)
        with(viewModel) {
            checkoutUiState.observe(viewLifecycleOwner) { showContent() }
            errorState2.observe(viewLifecycleOwner) { showEmptyState() }
            loadingState.observe(viewLifecycleOwner) { binding.footerMenu.btnPlaceOrder.isEnabled = it != true }
            // The order is placed: the sheet closes.
            orderState.observe(viewLifecycleOwner) { dismiss() }
        }
        binding.footerMenu.btnPlaceOrder.setOnClickListener { placeOrder() }
        viewModel.loadCheckout()
    }

    private fun showContent() = binding.run {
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

    /** Checks the store can take the order, then SubmitOrderHandler places it. */
    private fun placeOrder() = viewModel.run {
        loadingState.value = true
        checkOrderTimeUseCase(
            viewModelScope,
            UseCase.UseCaseCompanion(),
            SubmitOrderHandler(this, guestCheckout = !userManager.isLoggedIn())
        )
    }
}

/*
 * Each call builds a new CheckoutFragment bottom sheet and sets its cancel callback. On cancel,
 * the cart view model runs getFlowCartDetailUseCase.
 */
package app.cart.callbacks

import app.bottomsheet.BaseBottomSheetDialogFragment
import app.cart2.CartUpdatedCallback
import app.usecase.UseCase
import checkout.CheckoutFragment
import com.talnenor.universal.feature.cart.CartFragment
import androidx.lifecycle.viewModelScope

class CreateLoadingStateFactory(private val fragment: CartFragment) :
    () -> BaseBottomSheetDialogFragment {
    override fun invoke(): BaseBottomSheetDialogFragment = CheckoutFragment().apply {
        onCancelCallback = {
            fragment.cartViewModel.run {
                // Inside run, this is the cart view model, so CartUpdatedCallback gets the view
                // model. The use case runs in viewModelScope, so it is tied to the view model's
                // lifetime, not the sheet's.
                getFlowCartDetailUseCase(
                    viewModelScope,
                    UseCase.UseCaseCompanion(),
                    CartUpdatedCallback(this)
                )
            }
        }
    }
}

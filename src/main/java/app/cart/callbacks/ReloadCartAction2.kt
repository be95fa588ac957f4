package app.cart.callbacks

import androidx.lifecycle.viewModelScope
import app.cart2.CartUpdatedCallback
import app.usecase.UseCase
import com.talnenor.universal.feature.cart.CartFragment

/**
 * Action to reload cart.
 *
 * Implements Function0<Unit> to provide callback for reloading cart.
 */
class ReloadCartAction2(
    val cartFragment: CartFragment
) : Function0<Unit> {

    /**
     * Dialog callback form of the view model's reloadCart.
     */
    override fun invoke() {
        with(cartFragment.cartViewModel) {
            getFlowCartDetailUseCase.invoke(viewModelScope, UseCase.UseCaseCompanion(), CartUpdatedCallback(this))
        }
    }
}

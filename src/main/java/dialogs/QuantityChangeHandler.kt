/*
 * Reacts to a quantity change in the update-cart sheet. It builds an AmendQuantityAnalytics from
 * the previous quantity in the fragment's args and the new value. That object is applied straight
 * to the loaded cart or, when no cart is loaded yet, handed to a CartUpdateObserver while the cart
 * is fetched. The button is then relabelled and args takes the new quantity.
 */
package dialogs

import cart.AmendQuantityAnalytics
import cart.CartUpdateObserver
import com.talnenor.universal.R
import androidx.lifecycle.viewModelScope
import app.usecase.UseCase

internal class QuantityChangeHandler(
    private val fragment: UpdateCartItemFragment
) : (Int, Int) -> Unit {

    override fun invoke(old: Int, new: Int) {
        val viewModel = fragment.viewModel
        val args = fragment.args

        val amend = AmendQuantityAnalytics(viewModel, args.quantity, new, args)

        var cart = viewModel.cart
        if (cart != null) {
            amend.invoke(cart)
        } else {
            // Cart not loaded yet: fetch it first, then apply the change
            viewModel.getFlowCartDetailUseCase.execute(
                viewModel.viewModelScope,
                UseCase.UseCaseCompanion(),
                CartUpdateObserver(viewModel, amend)
            )
        }

        // A quantity of 0 turns the button into a remove action; any other value shows update.
        fragment.binding.btnUpdate.text = when(new) {
            0 ->fragment.getString(R.string.cart_remove_item)
            else -> fragment.getString(R.string.update)
        }
        // This runs after the amend object is built, so args.quantity passed to it above still
        // holds the previous value.
        fragment.args.quantity = new
    }
}

/*
 * Draws a ProceedCheckoutUi state onto the fragment's checkout layout: whether the button is
 * enabled, the total text and the loading indicator.
 */
package app.cart.callbacks

import android.view.View
import app.helpers.joinWithSpace
import app.support.setCustomTextOrGone
import app.support.setVisibleOrGone
import app.ui.model.ProceedCheckoutUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.cart.CartFragment

class BindCartTotalsState(private val fragment: CartFragment) : (ProceedCheckoutUi) -> Unit {
    override fun invoke(state: ProceedCheckoutUi) {
        with(fragment.binding.layoutCheckout) {
            btnCheckout.isEnabled = state.isEnable
            tvTotalPrice.setCustomTextOrGone(fragment.getString(R.string.text_total_prefix).joinWithSpace(state.totalPrice))
            // This runs after the text is set, so it decides the final visibility of the total;
            // INVISIBLE keeps its space while loading.
            tvTotalPrice.visibility = if (state.isLoading.not()) View.VISIBLE else View.INVISIBLE
            layoutLoading.root.setVisibleOrGone(state.isLoading)
        }
    }
}

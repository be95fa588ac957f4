/*
 * Builds the expandable price-breakdown row binding. invoke inflates
 * item_cart_total_price_breakdown and attaches it if asked. It finds layout_loading, binds it as a
 * nested ShimmerBinding2, and then finds vTotalPriceBreakDown. The ConstraintLayout root, the
 * nested loading binding and the breakdown view make up ExpandableBreakdownBinding.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ExpandableBreakdownBinding
import app.binding.ShimmerBinding2
import com.talnenor.universal.R
import com.talnenor.universal.widget.ExpandableTotalPriceBreakdownView

/** Inflates item_cart_total_price_breakdown and binds its required child views. */
internal object CartTotalPriceBreakdownInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ExpandableBreakdownBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ExpandableBreakdownBinding {
        val view = inflater.inflate(R.layout.item_cart_total_price_breakdown, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // missingId switches to vTotalPriceBreakDown only after that lookup fails. So it names
        // layout_loading when the loading view is absent, and the breakdown view otherwise.
        var missingId = R.id.layout_loading
        val loadingView = ViewBindings.findChildViewById<View>(view, R.id.layout_loading)
        if (loadingView != null) {
            // The loading view is bound before the breakdown lookup, so the nested binding is
            // built even on a path that then throws.
            val loading = ShimmerBinding2.bind(loadingView)
            val breakdownView =
                ViewBindings.findChildViewById<ExpandableTotalPriceBreakdownView>(view, R.id.vTotalPriceBreakDown)
            if (breakdownView != null) {
                // Throws ClassCastException if the root is not a ConstraintLayout.
                return ExpandableBreakdownBinding(view as ConstraintLayout, loading, breakdownView)
            }
            missingId = R.id.vTotalPriceBreakDown
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

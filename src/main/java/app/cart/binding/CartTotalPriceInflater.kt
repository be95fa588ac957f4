/*
 * Builds the total-price cart row binding. invoke inflates item_cart_total_price, attaches it on
 * request, binds layout_loading as a nested ShimmerBinding2, then requires tv_total and tv_value.
 * These, with the ConstraintLayout root, form ItemCartTotalPriceBinding. The first missing view
 * ends the call with a NullPointerException naming its resource.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartTotalPriceBinding
import app.binding.ShimmerBinding2
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomTextView

/** Inflates item_cart_total_price and binds its required child views. */
internal object CartTotalPriceInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartTotalPriceBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartTotalPriceBinding {
        // Inflated detached so the cast below sees the layout root; addView does any attaching.
        val view = inflater.inflate(R.layout.item_cart_total_price, parent, false)
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent!!.addView(view)
        }
        // missingId is set ahead of each lookup. With layout_loading and tv_total present but
        // tv_value absent, the message names tv_value.
        var missingId = R.id.layout_loading
        val loadingView = ViewBindings.findChildViewById<View>(view, R.id.layout_loading)
        if (loadingView != null) {
            // The nested binding is created as soon as the loading view is found, before the text
            // views are checked.
            val loading = ShimmerBinding2.bind(loadingView)
            missingId = R.id.tv_total
            val totalText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_total)
            if (totalText != null) {
                missingId = R.id.tv_value
                val valueText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_value)
                if (valueText != null) {
                    return ItemCartTotalPriceBinding(view as ConstraintLayout, loading, totalText, valueText)
                }
            }
        }
        // getResourceName expands the id into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Inflates the cart price row layout and wraps its views in an ItemCartPriceBinding, failing fast
 * if any required view is absent.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemCartPriceBinding
import app.binding.ShimmerBinding2
import com.talnenor.universal.widget.CustomTextView

/**
 * Has the shape (inflater, parent, attach) -> binding, so it can be passed wherever an inflate
 * function of that shape is expected.
 */
object CartPriceBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemCartPriceBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ItemCartPriceBinding {
        // Inflates with attachToRoot false so the parent's layout params are applied. Attaching is
        // then done by hand, only when asked.
        val rootView = inflater.inflate(R.layout.item_cart_price, parent, false)
        if (attachToParent) {
            parent.addView(rootView)
        }

        val binding_1 = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading)
        // layout_loading is a nested layout, so it is bound through ShimmerBinding2 rather than
        // stored as a bare view.
        val binding_1_wrapper: ShimmerBinding2? = if (binding_1 == null) null else ShimmerBinding2.bind(binding_1)
        val tv_name = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.tv_name)
        val tv_value = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.tv_value)

        if (binding_1_wrapper == null) {
            // The message gives the full resource name, which identifies which view the layout
            // lacks.
            val missingId = rootView.resources.getResourceName(R.id.layout_loading)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (tv_name == null) {
            val missingId = rootView.resources.getResourceName(R.id.tv_name)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (tv_value == null) {
            val missingId = rootView.resources.getResourceName(R.id.tv_value)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The root must be a ConstraintLayout. Any other root type fails this cast with a
        // ClassCastException.
        return ItemCartPriceBinding(rootView as ConstraintLayout, binding_1_wrapper, tv_name, tv_value)
    }
}

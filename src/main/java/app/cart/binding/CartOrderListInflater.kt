/*
 * Builds the order-list cart row binding. invoke inflates item_cart_order_list, optionally adds it
 * to the parent, and requires both tv_add_more and tv_order_list before returning. Only
 * tv_add_more is stored in ItemCartOrderListBinding, alongside the ConstraintLayout root.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartOrderListBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomTextView

/** Inflates item_cart_order_list and binds its required child views. */
internal object CartOrderListInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartOrderListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartOrderListBinding {
        val view = inflater.inflate(R.layout.item_cart_order_list, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent!!.addView(view)
        }
        // missingId starts at the first required id and moves to tv_order_list only once
        // tv_add_more is found, so the error names the first gap.
        var missingId = R.id.tv_add_more
        val addMoreText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_add_more)
        if (addMoreText != null) {
            missingId = R.id.tv_order_list
            // tv_order_list is a presence check only and is not passed to the binding.
            if (ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_order_list) != null) {
                return ItemCartOrderListBinding(view as ConstraintLayout, addMoreText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

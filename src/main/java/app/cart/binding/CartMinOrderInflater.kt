/*
 * Builds the minimum-order cart row binding. invoke inflates item_cart_min_order, optionally
 * attaches it, then checks ic_info, tv_continue and tv_desc in turn. Only the two text views go
 * into ItemCartMinOrderBinding with the FrameLayout root; ic_info must exist but is not kept.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartMinOrderBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

/** Inflates item_cart_min_order and binds its required child views. */
internal object CartMinOrderInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartMinOrderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartMinOrderBinding {
        val view = inflater.inflate(R.layout.item_cart_min_order, parent, false)
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent!!.addView(view)
        }
        // Each check first sets missingId to the id about to be looked up, so the exception
        // reports where the chain stopped. With ic_info and tv_continue present and tv_desc
        // absent, it names tv_desc.
        var missingId = R.id.ic_info
        if (ViewBindings.findChildViewById<CustomImageView>(view, R.id.ic_info) != null) {
            missingId = R.id.tv_continue
            val continueText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_continue)
            if (continueText != null) {
                missingId = R.id.tv_desc
                val descText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_desc)
                if (descText != null) {
                    // A root other than FrameLayout makes this cast throw ClassCastException.
                    return ItemCartMinOrderBinding(view as FrameLayout, continueText, descText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

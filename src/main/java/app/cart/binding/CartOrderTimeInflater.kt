/*
 * Builds the order-time cart row binding. invoke inflates item_cart_order_time, attaches it to the
 * parent on request, then requires iv_clock, tv_change_time and tv_order_time in that order. The
 * two text views and the ConstraintLayout root form ItemCartOrderTimeBinding; the clock image is
 * checked but not kept.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartOrderTimeBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

/** Inflates item_cart_order_time and binds its required child views. */
internal object CartOrderTimeInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartOrderTimeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartOrderTimeBinding {
        // The layout is inflated detached, so the result is the layout root rather than the
        // parent, whether or not it is attached below.
        val view = inflater.inflate(R.layout.item_cart_order_time, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id being sought. For example, with iv_clock present but tv_change_time
        // missing, the nested checks exit with missingId set to tv_change_time.
        var missingId = R.id.iv_clock
        if (ViewBindings.findChildViewById<CustomImageView>(view, R.id.iv_clock) != null) {
            missingId = R.id.tv_change_time
            val changeTimeText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_change_time)
            if (changeTimeText != null) {
                missingId = R.id.tv_order_time
                val orderTimeText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_order_time)
                if (orderTimeText != null) {
                    return ItemCartOrderTimeBinding(view as ConstraintLayout, changeTimeText, orderTimeText)
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

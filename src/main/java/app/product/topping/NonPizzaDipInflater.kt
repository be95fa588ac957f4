/*
 * Inflates the non-pizza dip row layout and builds its binding by finding each required child
 * view, throwing with the resource name of the first one that is missing.
 */
package app.product.topping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemCustomDipNonPizzaBinding
import com.talnenor.universal.widget.CustomQuantityControlDip
import com.talnenor.universal.widget.CustomTextView

fun inflateItemCustomDipNonPizza(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
): ItemCustomDipNonPizzaBinding {
    // Inflation itself never attaches; attaching is done by hand below, which requires a non-null
    // parent.
    val view = inflater.inflate(R.layout.item_custom_dip_non_pizza, parent, false)
    if (attachToParent) {
        parent!!.addView(view)
    }
    val rootView = view as ConstraintLayout
    // Tracks the id of the child being looked up so a missing one can be reported
    var missingId = R.id.custom_quantity_control
    val customQuantityControl =
        ViewBindings.findChildViewById<CustomQuantityControlDip>(view, R.id.custom_quantity_control)
    // Lookups run in a fixed order and missingId moves ahead of each one, so on failure it holds
    // the first absent id. For example, if the quantity control and divider are found but img is
    // not, the nested checks fall through with missingId equal to R.id.img.
    if (customQuantityControl != null) {
        missingId = R.id.divider
        // The divider is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.img
            val img = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img)
            if (img != null) {
                missingId = R.id.tvName
                val tvName = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tvName)
                if (tvName != null) {
                    missingId = R.id.tvPrice
                    val tvPrice = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tvPrice)
                    if (tvPrice != null) {
                        return ItemCustomDipNonPizzaBinding(rootView, rootView, customQuantityControl, img, tvName, tvPrice)
                    }
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

/*
 * Builds the view binding for the add-gift-card cart row. invoke inflates the layout and attaches
 * it to the parent when asked. It then checks three required children in a fixed order and wraps
 * the ConstraintLayout root and the text view in ItemCartAddGiftCardBinding. The object itself is
 * the inflate function, so it can be passed wherever a (LayoutInflater, ViewGroup?, Boolean)
 * factory is expected.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartAddGiftCardBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

/** Inflates item_cart_add_gift_card and binds its required child views. */
internal object CartAddGiftCardInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartAddGiftCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartAddGiftCardBinding {
        // Inflating with attachToRoot false still lets the parent supply layout params, and the
        // call returns the layout root rather than the parent.
        val view = inflater.inflate(R.layout.item_cart_add_gift_card, parent, false)
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent!!.addView(view)
        }
        // missingId moves on just before each lookup, so on failure it names the first absent
        // view. For example, if iv_arrow exists but ivGiftCard does not, the message names
        // ivGiftCard.
        var missingId = R.id.iv_arrow
        // The two image views are only checked for presence; the binding keeps just the root and
        // the text view.
        if (ViewBindings.findChildViewById<CustomImageView>(view, R.id.iv_arrow) != null) {
            missingId = R.id.ivGiftCard
            if (ViewBindings.findChildViewById<CustomImageView>(view, R.id.ivGiftCard) != null) {
                missingId = R.id.tvAddGiftCard
                val addGiftCardText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tvAddGiftCard)
                if (addGiftCardText != null) {
                    return ItemCartAddGiftCardBinding(view as ConstraintLayout, addGiftCardText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Builds the gift-card cart row binding, which has a single required child. invoke inflates the
 * layout and attaches it to the parent when asked. If vGiftCard is missing, it fails with a
 * NullPointerException naming that resource.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartGiftCardBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomNotificationLayout

/** Inflates item_cart_gift_card and binds its required child view. */
internal object CartGiftCardInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartGiftCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartGiftCardBinding {
        // Inflating detached keeps the returned view as the layout root even when attaching, since
        // addView below does the attach.
        val view = inflater.inflate(R.layout.item_cart_gift_card, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        val giftCardLayout = ViewBindings.findChildViewById<CustomNotificationLayout>(view, R.id.vGiftCard)
        if (giftCardLayout == null) {
            val resourceName = view.resources.getResourceName(R.id.vGiftCard)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a CardView or this cast throws.
        return ItemCartGiftCardBinding(view as CardView, giftCardLayout)
    }
}

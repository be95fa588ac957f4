/*
 * Builds the discount-coupon cart row binding. invoke inflates item_cart_discount_coupon,
 * optionally adds it to the parent, then looks up tv_add_more, vCardContent and vDiscount in that
 * order. All three found views go, with the CardView root, into ItemCartDiscountCouponBinding. The
 * first missing one ends the call with a NullPointerException naming its resource.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ItemCartDiscountCouponBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomNotificationLayout
import com.talnenor.universal.widget.CustomTextView

/** Inflates item_cart_discount_coupon and binds its required child views. */
internal object CartDiscountCouponInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCartDiscountCouponBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCartDiscountCouponBinding {
        // attachToRoot is false, so the call returns the layout root that the cast below needs;
        // the parent still provides layout params.
        val view = inflater.inflate(R.layout.item_cart_discount_coupon, parent, false)
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException,
            // before any lookup.
            parent!!.addView(view)
        }
        var missingId = R.id.tv_add_more
        val addMoreText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_add_more)
        if (addMoreText != null) {
            missingId = R.id.vCardContent
            val cardContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vCardContent)
            if (cardContent != null) {
                missingId = R.id.vDiscount
                val discountLayout =
                    ViewBindings.findChildViewById<CustomNotificationLayout>(view, R.id.vDiscount)
                if (discountLayout != null) {
                    // The cast throws ClassCastException if the layout's root is not a CardView.
                    return ItemCartDiscountCouponBinding(view as CardView, addMoreText, cardContent, discountLayout)
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message; an id it
        // cannot resolve throws Resources.NotFoundException instead.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

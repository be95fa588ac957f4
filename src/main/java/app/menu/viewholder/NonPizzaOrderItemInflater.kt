/*
 * Builds the view binding for a non-pizza row of the last-order list. Inflation uses the parent
 * only for layout params, then adds the view to the parent by hand when attachToParent is set.
 * Five children are looked up one after another, and each lookup first records its id. If any
 * returns null the exception names that id; when all succeed they go into the binding in lookup
 * order.
 */
package app.menu.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemLastOrderNonPizzaBinding
import com.talnenor.universal.widget.CustomRatioImageView
import com.talnenor.universal.widget.CustomTextView
import androidx.viewbinding.ViewBindings

object NonPizzaOrderItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLastOrderNonPizzaBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemLastOrderNonPizzaBinding {
        val view = inflater.inflate(R.layout.item_last_order_non_pizza, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // The layout's root must be a CardView, or this cast throws; it fills the first two
        // binding slots.
        val cardView = view as CardView
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.ivMenuImage
        val ivMenuImage = ViewBindings.findChildViewById(view, R.id.ivMenuImage) as CustomRatioImageView?
        if (ivMenuImage != null) {
            missingId = R.id.tvAdd
            val tvAdd = ViewBindings.findChildViewById(view, R.id.tvAdd) as CustomTextView?
            if (tvAdd != null) {
                missingId = R.id.tvDescription
                val tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescription) as CustomTextView?
                if (tvDescription != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle) as CustomTextView?
                    if (tvTitle != null) {
                        missingId = R.id.tvUpdate
                        val tvUpdate = ViewBindings.findChildViewById(view, R.id.tvUpdate) as CustomTextView?
                        if (tvUpdate != null) {
                            return ItemLastOrderNonPizzaBinding(
                                cardView, cardView, ivMenuImage, tvAdd, tvDescription, tvTitle, tvUpdate
                            )
                        }
                    }
                }
            }
        }
        // For example, with the image and tvAdd found but tvDescription absent, missingId is
        // R.id.tvDescription and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

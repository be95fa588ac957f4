/*
 * Inflates the deal row of the last-order list and checks it against the layout. The view is
 * inflated with the parent only for layout params, never attached by the inflater, and is added by
 * hand when attachToParent is set. Four children are then looked up in a fixed order. The binding
 * is returned only if all four are found; otherwise the first missing id is reported.
 */
package app.menu.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemLastOrderDealBinding
import com.talnenor.universal.widget.CustomRatioImageView
import com.talnenor.universal.widget.CustomTextView
import androidx.viewbinding.ViewBindings

object DealOrderItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLastOrderDealBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemLastOrderDealBinding {
        val view = inflater.inflate(R.layout.item_last_order_deal, parent, false)
        if (attachToParent) {
            // Attaching needs a non-null parent; if the parent is null, this throws before any
            // lookup.
            parent!!.addView(view)
        }
        val cardView = view as CardView
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.ivMenuImage
        val ivMenuImage = ViewBindings.findChildViewById(view, R.id.ivMenuImage) as CustomRatioImageView?
        if (ivMenuImage != null) {
            missingId = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescription) as CustomTextView?
            if (tvDescription != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle) as CustomTextView?
                if (tvTitle != null) {
                    missingId = R.id.tvUpdateDeal
                    if ((ViewBindings.findChildViewById(view, R.id.tvUpdateDeal) as CustomTextView?) != null) {
                        return ItemLastOrderDealBinding(cardView, cardView, ivMenuImage, tvDescription, tvTitle)
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, e.g. R.id.tvTitle when the
        // image and description were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

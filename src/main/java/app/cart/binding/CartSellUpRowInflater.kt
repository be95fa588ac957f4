/*
 * Inflates the cart sell-up row layout, optionally adds it to the given parent, and looks up the
 * thumbnail, add, price and title views in turn, returning a CartSellUpRowBinding only when all
 * four exist. Because the object is itself a (LayoutInflater, ViewGroup?, Boolean) function, it
 * can be passed wherever such an inflater function is expected. Otherwise it throws, naming the
 * first view that was not found.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CartSellUpRowBinding
import com.google.android.material.card.MaterialCardView
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

object CartSellUpRowInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CartSellUpRowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): CartSellUpRowBinding {
        // Inflating with attachToRoot false makes inflate return the row itself rather than the
        // parent, which the lookups and the MaterialCardView cast below rely on. When attach is
        // true, group must be non-null, or the !! on the next line throws.
        val view = inflater.inflate(R.layout.item_cart_sell_up_row, group, false)
        if (attach) group!!.addView(view)
        // Id of the view being looked up, reported if it is missing.
        var id = R.id.iv_thumb
        // Each step sets id before its lookup, so a failure leaves id on the first missing view.
        // For example, if tv_add is absent, id is R.id.tv_add when control reaches the throw.
        val ivThumb = view.findViewById<CustomImageView?>(R.id.iv_thumb)
        if (ivThumb != null) {
            id = R.id.tv_add
            val tvAdd = view.findViewById<CustomTextView?>(R.id.tv_add)
            if (tvAdd != null) {
                id = R.id.tv_price
                val tvPrice = view.findViewById<CustomTextView?>(R.id.tv_price)
                if (tvPrice != null) {
                    id = R.id.tv_title
                    val tvTitle = view.findViewById<CustomTextView?>(R.id.tv_title)
                    if (tvTitle != null) {
                        return CartSellUpRowBinding(
                            rootView = view as MaterialCardView,
                            ivThumb = ivThumb,
                            tvAdd = tvAdd,
                            tvPrice = tvPrice,
                            tvTitle = tvTitle,
                        )
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the exception
        // message readable.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}

package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

/**
 * Binding for item_cart_sell_up_row, a MaterialCardView with the up-sell product's picture,
 * title, price and add label. CartSellUpRowInflater builds it.
 */
class CartSellUpRowBinding(
    val rootView: MaterialCardView,
    val ivThumb: CustomImageView,
    val tvAdd: CustomTextView,
    val tvPrice: CustomTextView,
    val tvTitle: CustomTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/*
 * Inflates the cart up-sell section and binds its list and two text views into an
 * ItemCartSellUpBinding, throwing if any required view is missing.
 */
package app.cart.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import app.binding.ItemCartSellUpBinding
import com.talnenor.universal.widget.CustomTextView

/**
 * Has the same (inflater, parent, attach) -> binding shape as the price row inflater.
 */
object CartSellUpBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemCartSellUpBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ItemCartSellUpBinding {
        // Layout params come from the parent, but the view is added to it only when attachToParent
        // is true.
        val rootView = inflater.inflate(R.layout.item_cart_sell_up, parent, false)
        if (attachToParent) {
            parent.addView(rootView)
        }

        // All three views are looked up before any null check, and the checks then run in this
        // order, so the first missing one is reported.
        val rv_up_sell = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_up_sell)
        val tv_header = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.tv_header)
        val tv_subtitle = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.tv_subtitle)

        if (rv_up_sell == null) {
            val missingId = rootView.resources.getResourceName(R.id.rv_up_sell)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (tv_header == null) {
            val missingId = rootView.resources.getResourceName(R.id.tv_header)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (tv_subtitle == null) {
            val missingId = rootView.resources.getResourceName(R.id.tv_subtitle)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The layout root is assumed to be a LinearLayout; a different root throws here.
        return ItemCartSellUpBinding(rootView as LinearLayout, rv_up_sell, tv_header, tv_subtitle)
    }
}

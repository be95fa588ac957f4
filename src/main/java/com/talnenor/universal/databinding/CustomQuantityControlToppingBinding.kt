/*
 * Binds the minus and plus images and the price and quantity texts of the topping quantity layout,
 * inflated straight into a caller's group that then acts as the root. The companion's inflate
 * attaches the layout to parent and binds parent. bind resolves the four views in argument order
 * and throws on the first one missing. @JvmField and @JvmStatic give Java callers plain fields and
 * static inflate and bind methods.
 */
package com.talnenor.universal.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

/**
 * View binding of res/layout/custom_quantity_control_topping.xml (a merge layout, so the root is
 * the parent it is inflated into). Written in Kotlin because the widget passes its views by name.
 */
class CustomQuantityControlToppingBinding(
    root: View,
    @JvmField val ivMinus: CustomImageView,
    @JvmField val ivPlus: CustomImageView,
    @JvmField val tvPrice: CustomTextView,
    @JvmField val tvQuantity: CustomTextView
) : ViewBinding {

    private val rootView: View = root

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CustomQuantityControlToppingBinding {
            inflater.inflate(R.layout.custom_quantity_control_topping, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(rootView: View): CustomQuantityControlToppingBinding {
            // A local helper: T is inferred from the constructor parameter that each call fills,
            // and a null lookup throws with that id's resource name.
            fun <T : View> require(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )
            // Arguments are evaluated left to right, so iv_minus is checked first, and a missing
            // tv_price is reported only if both images were found.
            return CustomQuantityControlToppingBinding(
                rootView,
                require(R.id.iv_minus),
                require(R.id.iv_plus),
                require(R.id.tv_price),
                require(R.id.tv_quantity)
            )
        }
    }
}

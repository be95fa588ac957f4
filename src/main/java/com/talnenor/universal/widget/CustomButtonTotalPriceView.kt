/*
 * Price bar with a button, inflated from its own layout and bound into an
 * AppCompatImageTextBinding. Clicks on the whole bar go through one internal listener that calls
 * onClickListener only while imageView is enabled, so setButtonEnabled gates every tap. Calls to
 * setOnClickListener from outside are redirected into onClickListener instead of replacing that
 * internal listener. updatePrice shows secondaryView with the current prefix in front of the
 * price, or hides it when the price is empty.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes
import app.binding.AppCompatImageTextBinding
import app.support.getStringFromRes
import app.support.getThemeColor
import app.support.setGone
import app.support.setVisible
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R

class CustomButtonTotalPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: AppCompatImageTextBinding

    var prefix = "${getStringFromRes(R.string.total)}: "
    var onClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(context.getThemeColor(R.attr.colorPrimary))
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_button_total_price, this)
        val tvButton = ViewBindings.findChildViewById(this, R.id.tv_button) as CustomTextView?
            ?: throw missingView(R.id.tv_button)
        val tvCustomiseToppings = ViewBindings.findChildViewById(this, R.id.tv_customise_toppings) as CustomTextView?
            ?: throw missingView(R.id.tv_customise_toppings)
        val tvTotalPrice = ViewBindings.findChildViewById(this, R.id.tv_total_price) as CustomTextView?
            ?: throw missingView(R.id.tv_total_price)
        binding = AppCompatImageTextBinding(this, tvButton, tvCustomiseToppings, tvTotalPrice, 3)

        with(binding) {
            // The button starts disabled; taps anywhere on the bar reach onClickListener only
            // after setButtonEnabled(true).
            imageView.isEnabled = false
            // Calling super registers on the LinearLayout itself and bypasses the override below,
            // which would only store the listener into onClickListener.
            super.setOnClickListener {
                if (imageView.isEnabled) onClickListener?.invoke()
            }
        }
    }

    /** The screens' click listener is the button's. */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Wraps the View listener so it is handed this view when invoked; passing null clears
        // onClickListener, after which taps do nothing.
        onClickListener = listener?.let { { it.onClick(this) } }
    }

    // Error raised when the inflated layout lacks a required child view
    private fun missingView(id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        with(binding) {
            imageView.isEnabled = isEnabled
        }
    }

    fun setPrefix(@StringRes stringRes: Int) {
        prefix = "${getStringFromRes(stringRes)} "
    }

    fun updatePrice(price: CharSequence) {
        // For example, with the default prefix and a price of "12.50" the text becomes "Total:
        // 12.50"; an empty price hides the view rather than showing the prefix alone.
        if (price.isNotEmpty()) {
            val finalPrice = "$prefix$price"
            with(binding) {
                secondaryView.setVisible()
                (secondaryView as CustomTextView).text = finalPrice
            }
        } else {
            binding.secondaryView.setGone()
        }
    }

    fun setButtonText(@StringRes stringRes: Int) {
        with(binding) {
            (imageView as CustomTextView).setText(stringRes)
        }
    }
}

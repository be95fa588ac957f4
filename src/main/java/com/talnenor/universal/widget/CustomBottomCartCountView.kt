/*
 * Bottom bar that inflates the cart count layout into itself, binds its children into a
 * CustomSizePizzaItemBinding, and forwards taps on the tv_button child to the onClickListener
 * lambda. Callers then drive it through the binding: setCount writes the number and its pluralised
 * label, setButtonText sets the button label, and updateForMode decides which of tvPrice and
 * cbSelected is shown. The binding is built once in init, so every setter assumes inflation
 * succeeded; a missing child aborts construction instead.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StringRes
import app.binding.CustomSizePizzaItemBinding
import app.format.display
import app.support.getStringFromRes
import app.support.getThemeColor
import app.support.setVisibleOrGone
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.menu.CartBottomCountMode

class CustomBottomCartCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: CustomSizePizzaItemBinding

    private val countPluralRes = R.plurals.plural_count_item

    /**
     * The default ends with a colon and a space, for example "Total: "; setPrefix replaces it with
     * the resource string plus a single space and no colon.
     */
    var prefix = "${getStringFromRes(R.string.total)}: "
    var onClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(context.getThemeColor(R.attr.colorPrimary))
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with this view as root attaches the children, which must happen before the
        // findChildViewById lookups below can find them.
        layoutInflater.inflate(R.layout.view_bottom_cart_count, this)
        val btnItemCount = ViewBindings.findChildViewById(this, R.id.btn_item_count) as FrameLayout?
            ?: throw missingView(R.id.btn_item_count)
        val tvBasketCount = ViewBindings.findChildViewById(this, R.id.tv_basket_count) as CustomTextView?
            ?: throw missingView(R.id.tv_basket_count)
        val tvButton = ViewBindings.findChildViewById(this, R.id.tv_button) as CustomTextView?
            ?: throw missingView(R.id.tv_button)
        val tvItemCount = ViewBindings.findChildViewById(this, R.id.tv_item_count) as CustomTextView?
            ?: throw missingView(R.id.tv_item_count)
        val tvTotalPrice = ViewBindings.findChildViewById(this, R.id.tv_total_price) as CustomTextView?
            ?: throw missingView(R.id.tv_total_price)
        binding = CustomSizePizzaItemBinding(this, btnItemCount, tvBasketCount, tvButton, tvItemCount, tvTotalPrice, 1)

        // The lambda is read at tap time, so a listener assigned after construction still receives
        // clicks; while it is null a tap does nothing.
        tvButton.setOnClickListener {
            onClickListener?.invoke()
        }
    }

    // Error raised when the inflated layout lacks a required child view
    private fun missingView(id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setPrefix(@StringRes stringRes: Int) {
        prefix = "${getStringFromRes(stringRes)} "
    }

    fun setCount(count: Int) {
        // getQuantityString picks the plural form from count, so a count of 1 and a count of 3 can
        // get different words after the same formatted number.
        with(binding) {
            (layoutItem as CustomTextView).text = count.display
            (tvPrice as CustomTextView).text =
                "${count.display} ${context.resources.getQuantityString(countPluralRes, count)}"
        }
    }

    fun setButtonText(@StringRes stringRes: Int) {
        with(binding) {
            (tvBody as CustomTextView).setText(stringRes)
        }
    }

    fun updateForMode(mode: CartBottomCountMode?) = with(binding) {
        // A null mode falls into the else branch and hides both views, the same as any value not
        // listed above.
        when (mode) {
            CartBottomCountMode.COUNT -> {
                tvPrice.setVisibleOrGone(true)
                cbSelected.setVisibleOrGone(false)
            }

            CartBottomCountMode.BASEKET -> {
                tvPrice.setVisibleOrGone(false)
                cbSelected.setVisibleOrGone(true)
            }

            else -> {
                tvPrice.setVisibleOrGone(false)
                cbSelected.setVisibleOrGone(false)
            }
        }
    }
}

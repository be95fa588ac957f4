/*
 * Shows a count between two clickable images, one raising and one lowering a private counter.
 * Every change goes through refresh, which writes the count, reports it to onChangeQuantity and
 * enables each button against minQuantity and maxQuantity. Bounds and the starting value come from
 * layout attributes during construction. setUpView must assign viewBinding before anything calls
 * refresh.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ToolbarCartBinding
import com.talnenor.universal.R
import androidx.viewbinding.ViewBindings

class CustomQuantityControl @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Count shown on screen; the buttons and setQuantityValue change it.
     */
    private var quantity = 1
    /**
     * Baseline from the last setQuantityValue call; the buttons never change it, so
     * onChangeQuantity can compare it with the current count.
     */
    private var quantityValue = 1

    var onChangeQuantity: ((quantityValue: Int, quantity: Int) -> Unit)? = null

    var maxQuantity = Int.MAX_VALUE
    /**
     * Holds only until setUpView runs, which replaces it with the min attribute, or 1 when that
     * attribute is absent.
     */
    var minQuantity = DEFAULT_VALUE

    private lateinit var viewBinding: ToolbarCartBinding

    init {
        setUpView(context, attributeSet)
    }

    fun setUpView(context: Context, attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_quantity_control, this)
        // Bind the inflated children; the id of the first missing one is reported
        var id = R.id.ivMinus
        val ivMinus = ViewBindings.findChildViewById(this, R.id.ivMinus) as AppCompatImageView?
        if (ivMinus != null) {
            id = R.id.ivPlus
            val ivPlus = ViewBindings.findChildViewById(this, R.id.ivPlus) as AppCompatImageView?
            if (ivPlus != null) {
                id = R.id.tvQuantity
                val tvQuantity = ViewBindings.findChildViewById(this, R.id.tvQuantity) as AppCompatTextView?
                if (tvQuantity != null) {
                    viewBinding = ToolbarCartBinding(this, ivMinus, ivPlus, tvQuantity, 1)
                    orientation = HORIZONTAL

                    val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomQuantityControl)
                    with(typedArray) {
                        // styleable indices: 1 = max quantity, 2 = min quantity, 0 = quantity value
                        maxQuantity = getInt(1, Int.MAX_VALUE)
                        minQuantity = getInt(2, 1)
                        // Runs after both bounds are read so that its refresh already checks the
                        // buttons against them, and after viewBinding is assigned because refresh
                        // reads it. Example: min 1, max 5, value 0 shows 0 with backButton
                        // disabled (0 > 1 is false) and cartButton enabled (0 < 5).
                        setQuantityValue(getInt(0, DEFAULT_VALUE))
                        recycle()
                    }

                    viewBinding.apply {
                        cartButton.isEnabled = false
                        refresh()
                        cartButton.setOnClickListener {
                            // No bound check here; refresh disables this button once quantity
                            // reaches maxQuantity.
                            quantity++
                            refresh()
                        }
                        backButton.setOnClickListener {
                            quantity--
                            refresh()
                        }
                    }
                    return
                }
            }
        }
        // Reached only when a lookup returned null; id then names that view.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun refresh() {
        viewBinding.basketCountText.text = quantity.toString()
        // Fires on every refresh, so setQuantityValue triggers it too, not only clicks.
        onChangeQuantity?.invoke(quantityValue, quantity)
        viewBinding.backButton.isEnabled = quantity > minQuantity
        viewBinding.cartButton.isEnabled = quantity < maxQuantity
    }

    /**
     * Resets count and baseline together, so the callback gets equal values until a button is
     * pressed.
     */
    fun setQuantityValue(quantityValue: Int) {
        this.quantityValue = quantityValue
        this.quantity = quantityValue
        refresh()
    }
}

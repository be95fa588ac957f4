/*
 * Cart variant of the quantity stepper: two clickable views change a private count, and refresh
 * writes it, reports it to onChangeQuantity and enables each side against minQuantity and
 * maxQuantity. A click also reports the old and new count to onSetQuantity before refresh runs, so
 * a listener sees the change before the redraw. Bounds and the starting value come from the
 * CustomQuantityControl styleable during construction. setUpView must assign viewBinding before
 * refresh is first called.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.AppCompatImageTextBinding
import com.talnenor.universal.R
import androidx.viewbinding.ViewBindings

class CustomQuantityControlCart @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var quantity = 1
    /**
     * Baseline from the last setQuantityValue call; clicks never change it, so onChangeQuantity
     * can compare it with quantity.
     */
    private var quantityValue = 1

    var onChangeQuantity: ((quantityValue: Int, quantity: Int) -> Unit)? = null
    /**
     * Called only from clicks, never from setQuantityValue or refresh.
     */
    var onSetQuantity: ((oldQuantity: Int, newQuantity: Int) -> Unit)? = null

    var maxQuantity = Int.MAX_VALUE
    /**
     * Replaced in setUpView by the min attribute, or 1 when it is absent.
     */
    var minQuantity = DEFAULT_VALUE

    private lateinit var viewBinding: AppCompatImageTextBinding

    init {
        setUpView(context, attributeSet)
    }

    fun setUpView(context: Context, attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_quantity_control_cart, this)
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
                    viewBinding = AppCompatImageTextBinding(this, ivMinus, ivPlus, tvQuantity)
                    orientation = HORIZONTAL

                    val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomQuantityControl)
                    with(typedArray) {
                        // styleable indices: 1 = max quantity, 2 = min quantity, 0 = quantity value
                        maxQuantity = getInt(1, Int.MAX_VALUE)
                        minQuantity = getInt(2, 1)
                        // Bounds are read first so its refresh enables the views correctly, and
                        // viewBinding is already assigned. Example: min 1, max 3, value 3 shows 3
                        // with secondaryView disabled and primaryView enabled.
                        setQuantityValue(getInt(0, DEFAULT_VALUE))
                        recycle()
                    }

                    viewBinding.apply {
                        secondaryView.isEnabled = false
                        refresh()
                        secondaryView.setOnClickListener {
                            val oldQuantity = quantity
                            quantity++
                            onSetQuantity?.invoke(oldQuantity, quantity)
                            refresh()
                        }
                        primaryView.setOnClickListener {
                            // Guards the decrement even if a click gets through while the count is
                            // at or below the minimum; no callback fires then.
                            if (quantity <= minQuantity) return@setOnClickListener
                            val oldQuantity = quantity
                            quantity--
                            onSetQuantity?.invoke(oldQuantity, quantity)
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
        (viewBinding.imageView as AppCompatTextView).text = quantity.toString()
        onChangeQuantity?.invoke(quantityValue, quantity)
        viewBinding.primaryView.isEnabled = quantity > minQuantity
        viewBinding.secondaryView.isEnabled = quantity < maxQuantity
    }

    fun setQuantityValue(quantityValue: Int) {
        // Resets count and baseline together, so callbacks get equal values until a click.
        this.quantityValue = quantityValue
        this.quantity = quantityValue
        refresh()
    }
}

/*
 * Shows a dip row's control in one of several modes, each a TextFieldState whose apply sets the
 * visibility, icons, enabled flags and click listeners of a plus image, a minus image and a
 * quantity text. Assigning state applies it at once. Clicks report the CartRow.DipItem the state
 * was built with through onClickPlus or onClickMinus, so showing new data means assigning a new
 * state. setUpView must assign viewBinding before any state other than DefaultState is applied.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talnenor.universal.databinding.CustomQuantityControlDipBinding
import com.talnenor.universal.R
import app.ui.model.CartRow
import app.support.setGone as gone
import app.support.setVisible as visible
import app.state.TextFieldState
import androidx.viewbinding.ViewBindings

class CustomQuantityControlDip @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    private lateinit var viewBinding: CustomQuantityControlDipBinding

    /**
     * The initializer does not run this setter, so setUpView applies the initial state itself.
     */
    var state: TextFieldState = DefaultState()
        set(value) {
            field = value
            field.apply()
        }
    /**
     * Both callbacks receive the item captured by the current state, not a live copy.
     */
    var onClickPlus: ((quantityState: CartRow.DipItem) -> Unit)? = null
    var onClickMinus: ((quantityState: CartRow.DipItem) -> Unit)? = null

    init {
        setUpView(context)
    }

    fun setUpView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.custom_quantity_control_dip, this)
        // Bind the inflated children; the id of the first missing one is reported
        var id = R.id.iv_minus
        val ivMinus = ViewBindings.findChildViewById(this, R.id.iv_minus) as CustomImageView?
        if (ivMinus != null) {
            id = R.id.iv_plus
            val ivPlus = ViewBindings.findChildViewById(this, R.id.iv_plus) as CustomImageView?
            if (ivPlus != null) {
                id = R.id.tv_quantity
                val tvQuantity = ViewBindings.findChildViewById(this, R.id.tv_quantity) as CustomTextView?
                if (tvQuantity != null) {
                    viewBinding = CustomQuantityControlDipBinding(this, ivMinus, ivPlus, tvQuantity, 0)
                    // With the default state this applies gone to the control itself right after
                    // construction.
                    state.apply()
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class DefaultState : TextFieldState {
        /**
         * Touches only the control, not its children, so a later state decides which children
         * show.
         */
        override fun apply() {
            this@CustomQuantityControlDip.gone()
        }
    }

    /**
     * Applies gone to the root and all three children, so the next visible state must show them
     * again.
     */
    inner class HiddenState : TextFieldState {
        override fun apply() {
            viewBinding.root.gone()
            with(viewBinding) {
                ivPlus.gone()
                ivMinus.gone()
                tvQuantity.gone()
            }
        }
    }

    /**
     * Sets neither a listener nor the enabled flag, so ivPlus keeps whatever an earlier state gave
     * it.
     */
    inner class RadioSelectedState : TextFieldState {
        override fun apply() {
            viewBinding.run {
                root.visible()
                ivMinus.gone()
                tvQuantity.gone()
                ivPlus.visible()
                ivPlus.setImageResource(R.drawable.ic_radio_selected_enable)
            }
        }
    }

    inner class RadioUnselectedState(private val quantityState: CartRow.DipItem) : TextFieldState {
        override fun apply() {
            viewBinding.run {
                root.visible()
                ivMinus.gone()
                ivPlus.visible()
                tvQuantity.gone()
                ivPlus.setImageResource(R.drawable.ic_radio_unselected_disable)
                // Enabled explicitly because an earlier ActiveState may have disabled ivPlus.
                ivPlus.isEnabled = true
                ivPlus.setOnClickListener {
                    onClickPlus?.invoke(quantityState)
                }
            }
        }
    }

    inner class ActiveState(private val quantityState: CartRow.DipItem) :
        TextFieldState {
        /**
         * Icons and enabled flags follow the item's isMinus and isPlus. Example: isMinus false and
         * isPlus true gives a disabled minus with its disabled icon and an enabled plus with its
         * normal icon.
         */
        override fun apply() {
            viewBinding.run {
                root.visible()
                ivPlus.visible()
                ivMinus.visible()
                tvQuantity.visible()
                tvQuantity.text = quantityState.quantity.toString()
                ivMinus.isEnabled = quantityState.isMinus
                ivMinus.setImageResource(
                    if (quantityState.isMinus) R.drawable.ic_minus_circle_border_enable else R.drawable.ic_minus_circle_border_disabled
                )
                ivPlus.setImageResource(
                    if (quantityState.isPlus) R.drawable.ic_plus_cricle_border else R.drawable.ic_plus_circle_border_disabled
                )
                ivPlus.isEnabled = quantityState.isPlus

                ivPlus.setOnClickListener {
                    onClickPlus?.invoke(quantityState)
                }
                // Listeners are replaced on each apply, so only the newest item is reported.
                ivMinus.setOnClickListener {
                    onClickMinus?.invoke(quantityState)
                }
            }
        }
    }

    /**
     * Hides the count and minus image and leaves only an enabled plus that reports its item.
     */
    inner class PlusEnabledState(private val quantityState: CartRow.DipItem) : TextFieldState {
        override fun apply() {
            viewBinding.run {
                root.visible()
                ivMinus.gone()
                tvQuantity.gone()
                ivPlus.apply {
                    visible()
                    isEnabled = true
                    setImageResource(R.drawable.ic_plus_enable)
                    setOnClickListener {
                        onClickPlus?.invoke(quantityState)
                    }
                }
            }
        }
    }
}

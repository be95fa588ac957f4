/*
 * Shows a topping's price with minus and plus buttons and a quantity, and switches between fixed
 * looks by swapping in one of its inner state objects. Assigning state runs that state's apply,
 * which reads the current topping and viewBinding and sets icons, texts, visibility and click
 * listeners; HiddenState only hides the whole control. Every constructor inflates and binds the
 * views once through bindViews, which also applies the initial state. Clicks pass the current
 * topping to onClickMinus or onClickPlus, which are read only when a click happens.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.CustomQuantityControlToppingBinding
import app.state.TextFieldState
import app.support.setGone
import app.support.setVisible
import app.ui.model.ListItemUi
import com.talnenor.universal.R

class CustomQuantityControlTopping : ConstraintLayout {
    constructor(context: Context) : super(context) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindViews(context)
    }

    // Assigning a state applies it to the views right away
    var state: TextFieldState = HiddenState()
        set(value) {
            // The field is written before apply so that apply sees the new state. The property
            // initializer does not go through this setter, so the initial hide comes from
            // bindViews.
            field = value
            // Every state except HiddenState reads topping, so topping must be assigned before
            // such a state is set, or an UninitializedPropertyAccessException is thrown. Assigning
            // the same state again re-applies it, which refreshes the views after topping changes.
            value.apply()
        }

    /**
     * Assigned once by bindViews during construction; the states reach the child views only
     * through it.
     */
    lateinit var viewBinding: CustomQuantityControlToppingBinding

    /**
     * Read by the states when they apply and by the click lambdas when they fire, so a click
     * reports whichever topping is current at that moment.
     */
    lateinit var topping: ListItemUi.ToppingItemUi

    /**
     * May stay null, in which case a click on the enabled button does nothing.
     */
    var onClickMinus: ((ListItemUi.ToppingItemUi) -> Unit)? = null
    var onClickPlus: ((ListItemUi.ToppingItemUi) -> Unit)? = null

    fun bindViews(context: Context) {
        // Inflates with this view as parent, so the layout's views become children that the
        // lookups below can find.
        LayoutInflater.from(context).inflate(R.layout.custom_quantity_control_topping, this)

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // All four lookups must succeed before viewBinding is assigned; any missing child throws
        // and construction fails.
        viewBinding = CustomQuantityControlToppingBinding(
            root = this,
            ivMinus = requireChild<CustomImageView>(R.id.iv_minus),
            ivPlus = requireChild<CustomImageView>(R.id.iv_plus),
            tvPrice = requireChild<CustomTextView>(R.id.tv_price),
            tvQuantity = requireChild<CustomTextView>(R.id.tv_quantity)
        )

        // state still holds the HiddenState from its initializer here, so a new control starts
        // gone until another state is assigned.
        state.apply()
    }

    /**
     * Both buttons use their enabled bordered icons and both forward clicks; quantity and price
     * are rewritten from topping on each apply.
     */
    inner class BothEnabledState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                // Shows the whole control again, since HiddenState may have set it gone.
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_enable)
                ivPlus.setImageResource(R.drawable.ic_plus_cricle_border)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener { onClickMinus?.invoke(topping) }
                ivPlus.setOnClickListener { onClickPlus?.invoke(topping) }
                tvPrice.text = topping.displayPrice
            }

        }
    }

    /**
     * Sets the same icons, texts and listeners as BothEnabledState.
     */
    inner class BothEnabledAltState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_enable)
                ivPlus.setImageResource(R.drawable.ic_plus_cricle_border)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener { onClickMinus?.invoke(topping) }
                ivPlus.setOnClickListener { onClickPlus?.invoke(topping) }
                tvPrice.text = topping.displayPrice
            }

        }
    }

    /**
     * Both buttons show disabled icons and their listeners are cleared, so clicks no longer reach
     * the callbacks while quantity and price stay shown.
     */
    inner class BothDisabledState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_disabled)
                ivPlus.setImageResource(R.drawable.ic_plus_circle_border_disabled)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener(null)
                ivPlus.setOnClickListener(null)
                tvPrice.text = topping.displayPrice
            }
        }
    }

    /**
     * Only minus forwards clicks; plus shows its disabled icon and has its listener cleared.
     */
    inner class MinusEnabledPlusDisabledState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_enable)
                ivPlus.setImageResource(R.drawable.ic_plus_circle_border_disabled)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener { onClickMinus?.invoke(topping) }
                ivPlus.setOnClickListener(null)
                tvPrice.text = topping.displayPrice
            }
        }
    }

    inner class MinusEnabledPlusDisabledAltState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_enable)
                ivPlus.setImageResource(R.drawable.ic_plus_circle_border_disabled)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener { onClickMinus?.invoke(topping) }
                ivPlus.setOnClickListener(null)
                tvPrice.text = topping.displayPrice
            }
        }
    }


    /**
     * The reverse of MinusEnabledPlusDisabledState: plus forwards clicks, and minus is disabled
     * with no listener.
     */
    inner class MinusDisabledPlusEnabledState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_disabled)
                ivPlus.setImageResource(R.drawable.ic_plus_cricle_border)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener(null)
                ivPlus.setOnClickListener { onClickPlus?.invoke(topping) }
                tvPrice.text = topping.displayPrice
            }
        }
    }

    inner class MinusDisabledPlusEnabledAltState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setVisible()
                tvQuantity.setVisible()
                ivMinus.setImageResource(R.drawable.ic_minus_circle_border_disabled)
                ivPlus.setImageResource(R.drawable.ic_plus_cricle_border)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener(null)
                ivPlus.setOnClickListener { onClickPlus?.invoke(topping) }
                tvPrice.text = topping.displayPrice
            }
        }
    }

    /**
     * Hides minus and the quantity and uses a borderless plus icon; the bordered states make
     * ivMinus and tvQuantity visible again with their own setVisible calls.
     */
    inner class MinusHiddenPlusEnabledState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setGone()
                tvQuantity.setGone()
                ivPlus.setImageResource(R.drawable.ic_plus_enable)
                // Clears any listener that an earlier state left on the hidden minus button.
                ivMinus.setOnClickListener(null)
                ivPlus.setOnClickListener { onClickPlus?.invoke(topping) }
                tvPrice.text = topping.displayPrice
            }
        }
    }

    /**
     * Same layout as MinusHiddenPlusEnabledState, but with the disabled plus icon and no listener
     * on either button.
     */
    inner class MinusHiddenPlusDisabledState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.viewBinding.apply {
                this@CustomQuantityControlTopping.setVisible()
                ivMinus.setGone()
                tvQuantity.setGone()
                ivPlus.setImageResource(R.drawable.ic_plus_disable)
                tvQuantity.text = topping.quantity.toString()
                ivMinus.setOnClickListener(null)
                ivPlus.setOnClickListener(null)
                tvPrice.text = topping.displayPrice
            }
        }
    }

    /**
     * Touches neither viewBinding nor topping, so it can be applied before either is assigned.
     */
    inner class HiddenState : TextFieldState {
        override fun apply() {
            this@CustomQuantityControlTopping.setGone()
        }
    }

}

/*
 * Renders one deal option row whose look and click behaviour depend on the state assigned to it: a
 * hidden row, an addable row with an add icon, or a removable row that shows the option's content,
 * an indicator and a remove icon. Each state's apply() toggles the child views held in viewBinding
 * and rebinds the row's click listener, so the last state assigned decides which callback a tap
 * reaches. The callbacks get the option's id and are read only when a tap happens, so they can be
 * set before or after the state.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ViewDealOptionBinding
import app.ui.model.DealOptionUi
import app.support.setGone as gone
import app.support.setInvisible as invisible
import app.support.setCustomTextOrGone
import app.support.setVisibleOrGone
import app.support.setVisible as visible
import app.state.TextFieldState

class CustomDealOptionView : ConstraintLayout {

    private val viewBinding: ViewDealOptionBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the layout straight into this view, then looks up each child by id; a missing child
     * throws with its resource name, so the binding is built only once all five views exist.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_deal_option, this)

        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

        val ivAdd = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_add)
            ?: throw missingView(R.id.iv_add)
        val ivRemove = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_remove)
            ?: throw missingView(R.id.iv_remove)
        val tvContent = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_content)
            ?: throw missingView(R.id.tv_content)
        val tvTitle = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_title)
            ?: throw missingView(R.id.tv_title)
        val vIndicator = ViewBindings.findChildViewById<View>(this, R.id.v_indicator)
            ?: throw missingView(R.id.v_indicator)

        viewBinding = ViewDealOptionBinding(this, ivAdd, ivRemove, tvContent, tvTitle, vIndicator)
    }

    inner class HiddenDealState : TextFieldState {
        override fun apply() {
            visibility = View.GONE
        }
    }

    inner class AddableDealState(val dealGroup: DealOptionUi) : TextFieldState {
        override fun apply() {
            val binding = viewBinding
            visibility = View.VISIBLE

            binding.vIndicator.gone()
            binding.ivAdd.visible()
            binding.ivRemove.invisible()
            binding.tvContent.gone()

            binding.tvTitle.text = dealGroup.title

            // Setting the listener here replaces the one a removable state set, so a row tap now
            // goes to onClickAddOption instead of onClickCustomise; a null callback makes the tap
            // do nothing.
            isClickable = true
            setOnClickListener {
                onClickAddOption?.invoke(dealGroup.id)
            }
        }
    }

    inner class RemovableDealState(val dealGroup: DealOptionUi) : TextFieldState {
        override fun apply() {
            val binding = viewBinding
            visibility = View.VISIBLE

            binding.vIndicator.visible()
            binding.ivAdd.invisible()
            binding.ivRemove.visible()
            binding.tvContent.visible()

            binding.tvTitle.text = dealGroup.title
            binding.tvContent.setCustomTextOrGone(dealGroup.content)
            // Runs after the visible() call above, so an option whose isRemoveAble is false ends
            // up with its remove icon gone.
            binding.ivRemove.setVisibleOrGone(dealGroup.isRemoveAble)

            isClickable = true
            // Tapping the row sends the option id to the customise callback.
            setOnClickListener {
                onClickCustomise?.invoke(dealGroup.id)
            }
            // The icon has its own listener, so a tap on it sends the option id to onClickRemove
            // rather than to the row's customise callback.
            binding.ivRemove.setOnClickListener {
                onClickRemove?.invoke(dealGroup.id)
            }
        }
    }

    var onClickAddOption: ((String) -> Unit)? = null
    var onClickCustomise: ((String) -> Unit)? = null
    var onClickRemove: ((String) -> Unit)? = null


    /**
     * The default value is stored without running the setter, so no apply() happens until state is
     * first assigned; after that, each assignment stores the state and then applies it.
     */
    var state: TextFieldState = HiddenDealState()
        set(value) {
            field = value
            value.apply()
        }
}

/*
 * A ConstraintLayout that shows a title and a price total above a collapsible list of price rows.
 * init inflates the layout, binds its four children and makes a tap anywhere on the view toggle
 * state between EXPANDED and COLLAPSED. setData stores the given TotalPriceBreakdownUi, adopts its
 * state, fills the texts and rebuilds one row per breakdown entry. applyState writes the current
 * state back into that stored model and shows the rows only when expanded, so a toggled state
 * survives if the same model is bound again.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.ExpandableTotalPriceBreakdownViewBinding
import com.talnenor.universal.R
import app.ui.model.SheetState
import app.ui.model.TotalPriceBreakdownUi
import app.support.setVisibleOrGone

class ExpandableTotalPriceBreakdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null until setData runs. Toggles before then change only this view.
     */
    private var totalPriceBreakdown: TotalPriceBreakdownUi? = null
    /**
     * Assigning this directly does not call applyState, so visibility updates only on a tap or on
     * setData.
     */
    var state: SheetState = SheetState.COLLAPSED

    private var binding: ExpandableTotalPriceBreakdownViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_total_price_breakdown, this)
        // Looks up every child view; the id of the first missing one is reported
        var id = R.id.iv_arrow
        binding = run {
            val ivArrow = ViewBindings.findChildViewById<CustomImageView>(this, id) ?: return@run null
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<CustomTextView>(this, id) ?: return@run null
            id = R.id.tv_total_price
            val tvTotalPrice = ViewBindings.findChildViewById<CustomTextView>(this, id) ?: return@run null
            id = R.id.v_content
            val vContent = ViewBindings.findChildViewById<LinearLayout>(this, id) ?: return@run null
            ExpandableTotalPriceBreakdownViewBinding(this, ivArrow, tvTitle, tvTotalPrice, vContent)
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // binding.root is this view, so the whole view is the tap target. A tap in COLLAPSED
        // switches to EXPANDED, and any other state switches to COLLAPSED.
        binding.root.setOnClickListener {
            state =
                if (state == SheetState.EXPANDED) SheetState.COLLAPSED else SheetState.EXPANDED
            applyState()
        }
    }

    private fun applyState() {
        // Mutates the caller's model so it remembers the user's choice.
        totalPriceBreakdown?.state = state
        binding.vContent.setVisibleOrGone(state == SheetState.EXPANDED)
        invalidate()
    }

    fun setData(totalPriceBreakdown: TotalPriceBreakdownUi) = binding.run {
        this@ExpandableTotalPriceBreakdownView.totalPriceBreakdown = totalPriceBreakdown
        state = totalPriceBreakdown.state
        tvTitle.text = totalPriceBreakdown.title
        tvTotalPrice.text = totalPriceBreakdown.total

        // Old rows are removed first, so calling setData repeatedly does not pile up duplicate
        // rows.
        vContent.removeAllViews()
        totalPriceBreakdown.breakDownPrices.forEach { breakDownPrice ->
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.include_item_cart_price,
                vContent,
                false
            )
            // id tracks the lookup in progress, so the exception below names the child that was
            // missing.
            var id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<CustomTextView>(itemView, id)
            if (tvName != null) {
                id = R.id.tv_value
                val tvValue = ViewBindings.findChildViewById<CustomTextView>(itemView, id)
                if (tvValue != null) {
                    // The item layout's root must be a ConstraintLayout, otherwise this cast
                    // throws.
                    val root = itemView as ConstraintLayout
                    tvName.text = breakDownPrice.title
                    tvValue.text = breakDownPrice.price
                    vContent.addView(root)
                    // Acts as a continue. Reaching the throw below means tv_name or tv_value was
                    // missing.
                    return@forEach
                }
            }
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
        }
        // Runs after the rows are added, so their visibility matches the state taken from the
        // model.
        applyState()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

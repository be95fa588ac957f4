/*
 * Vertical coupon banner that inflates its layout into itself, finds its child views and builds a
 * CustomSizePizzaItemBinding from them. Clicks on the apply text and on the close icon are
 * forwarded to the optional lambdas onClickListener and onCloseClickListener.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R
import app.binding.CustomSizePizzaItemBinding
import app.support.getStringFromRes
import app.support.getThemeColor

class CouponMenuView : LinearLayout {

    lateinit var binding: CustomSizePizzaItemBinding
    /**
     * Set at construction to the total string resource followed by a colon and a space; callers
     * may overwrite it.
     */
    var prefix: String = "${getStringFromRes(R.string.total)}: "

    var onClickListener: (() -> Unit)? = null
    var onCloseClickListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        orientation = VERTICAL
        setBackgroundColor(context.getThemeColor(R.attr.colorPrimary))

        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_coupon_menu, this)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each required child is looked up by ID, and if the layout lacks it, a
        // NullPointerException naming the resource is thrown.
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivClose)
            ?: throw missingView(R.id.ivClose)
        val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivLogo)
            ?: throw missingView(R.id.ivLogo)
        val tvApply = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tvApply)
            ?: throw missingView(R.id.tvApply)
        val tvDescription = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tvDescription)
            ?: throw missingView(R.id.tvDescription)
        val tvTitle = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)

        binding = CustomSizePizzaItemBinding(this, ivClose, ivLogo, tvApply, tvDescription, tvTitle, 2)

        // The listeners are read at click time, so lambdas assigned after construction still take
        // effect. A null listener makes the click do nothing.
        tvApply.setOnClickListener {
            onClickListener?.invoke()
        }

        ivClose.setOnClickListener {
            onCloseClickListener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

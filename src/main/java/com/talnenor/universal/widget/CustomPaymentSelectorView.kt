/*
 * A LinearLayout that inflates the payment selector layout and exposes its child views through the
 * public binding. It sets no data itself, so callers fill the views through binding. The
 * constructor looks up the two images, the selected-payment container and the name text in order,
 * and throws naming the first id it cannot find.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talnenor.universal.databinding.PaymentSelectorBinding
import com.talnenor.universal.R
import androidx.viewbinding.ViewBindings

class CustomPaymentSelectorView : LinearLayout {
    /**
     * Public and lateinit: it is set only when every lookup succeeds; otherwise the constructor
     * throws before returning.
     */
    lateinit var binding: PaymentSelectorBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_payment_selector_view, this)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.iv_icon_payment
        val ivIconPayment = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_icon_payment)
        if (ivIconPayment != null) {
            missingId = R.id.iv_payment
            val ivPayment = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_payment)
            if (ivPayment != null) {
                missingId = R.id.ll_payment_selected
                val llPaymentSelected =
                    ViewBindings.findChildViewById<LinearLayout>(this, R.id.ll_payment_selected)
                if (llPaymentSelected != null) {
                    missingId = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_name)
                    if (tvName != null) {
                        binding =
                            PaymentSelectorBinding(this, ivIconPayment, ivPayment, llPaymentSelected, tvName)
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

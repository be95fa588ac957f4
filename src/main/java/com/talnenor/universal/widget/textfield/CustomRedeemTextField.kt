/*
 * Provides a coupon-code input with a redeem button, inflated from layout_input_coupon_field into
 * this ConstraintLayout. initView finds the three child views and builds the binding. It wires the
 * button to pass the current code to onClickRedeem, and each text change re-checks whether the
 * button is enabled. The state property applies a TextFieldState to the field and needs the
 * binding to exist first.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomButton
import com.talnenor.universal.widget.CustomEditText
import com.talnenor.universal.widget.CustomTextView
import com.talnenor.universal.databinding.LayoutInputCouponFieldBinding
import app.helpers.emptyIfNull
import strings.hasText
import app.state.TextFieldState

class CustomRedeemTextField : ConstraintLayout {
    var onClickRedeem: ((code: String) -> Unit?)? = null

    private lateinit var binding: LayoutInputCouponFieldBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_input_coupon_field, this)
        // missingId always holds the ID of the lookup about to run, so a failed lookup reports
        // exactly which view is absent, checked in the order button, input, title.
        var missingId = R.id.btn_redeem
        val btnRedeem = ViewBindings.findChildViewById<CustomButton>(this, R.id.btn_redeem)
        if (btnRedeem != null) {
            missingId = R.id.et_input_coupon
            val etInputCoupon = ViewBindings.findChildViewById<CustomEditText>(this, R.id.et_input_coupon)
            if (etInputCoupon != null) {
                missingId = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_title)
                if (tvTitle != null) {
                    binding = LayoutInputCouponFieldBinding(this, btnRedeem, etInputCoupon, tvTitle)
                    // Sets the starting enabled state from whatever text the layout begins with,
                    // because the text listener fires only on later changes.
                    updateRedeemEnabled(getCode())
                    btnRedeem.setOnClickListener { onClickRedeem?.invoke(getCode()) }
                    binding.etInputCoupon.doAfterTextChanged { updateRedeemEnabled(getCode()) }
                    FS.mask(this)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    internal fun updateRedeemEnabled(s: String?) {
        binding.btnRedeem.isEnabled = s.hasText()
    }

    /**
     * Reads the field text, which may be null, through emptyIfNull.
     */
    private fun getCode() = emptyIfNull(binding.etInputCoupon.text?.toString())

    fun getEditTextCouponCode(): AppCompatEditText = binding.etInputCoupon

    fun setCoupon(code: String) {
        binding.etInputCoupon.setText(code)
    }

    private lateinit var currentState: TextFieldState

    var state: TextFieldState
        get() = currentState
        set(value) {
            // Accesses the binding before the state is applied
            binding
            currentState = value
            value.apply()
        }
}

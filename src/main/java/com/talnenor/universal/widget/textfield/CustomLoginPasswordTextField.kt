package com.talnenor.universal.widget.textfield

import android.content.Context
import android.util.AttributeSet
import listeners.FocusChangeListener
import app.support.setGone
import extensions.orDefault

class CustomLoginPasswordTextField : CustomPasswordField {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun applyAttributes(attrs: AttributeSet) {
        val binding = this.binding
        super.applyAttributes(attrs)
        // The prefix and optional label are hidden after super.applyAttributes, so the attribute
        // handling cannot show them again.
        binding.ivPrefix.setGone()
        binding.tvOptional.setGone()
        this.binding.edtPassword.setOnFocusChangeListener(FocusChangeListener(this, 0))
    }

    override fun clearFocus() {
        super.clearFocus()
        binding.edtPassword.clearFocus()
    }

    override fun onTextDebounced(it: String) {
        // A null validateOnTextChange counts as true, so only an explicit false skips validation.
        // Text that a state has since replaced (a sign-in error clears the password) is stale.
        if (validateOnTextChange.orDefault(true) && it == getString()) {
            validate(it)
        }
    }

    companion object {
        const val LOGIN_MODE = 0
    }
}

/*
 * Provides a masked password input built on BaseCustomTextField, with a checkbox suffix that
 * switches between masked and plain text. applyAttributes reads the styled attributes, configures
 * the input and assigns DefaultState with empty text. After that, debounced text changes call
 * validate, which runs the onValidator rule set and picks DefaultState, ProgressState or
 * ErrorState. Assigning state stores it and applies it at once, so each state object redraws the
 * text, background, error line and suffix icons itself.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talnenor.universal.R
import extensions.orDefault
import app.state.TextFieldState
import app.support.getTintedDrawable
import app.support.setGone
import app.support.setVisible
import app.validation.RuleSet

open class CustomPasswordField : BaseCustomTextField {

    var title = ""
        private set(value) {
            field = value
        }

    var hint = ""

    /**
     * Null is treated like true by onTextDebounced; applyAttributes overwrites it with the styled
     * value, which defaults to true.
     */
    var validateOnTextChange: Boolean? = null

    var onValidator: ((String) -> RuleSet<String>?)? = null

    private lateinit var currentState: TextFieldState

    /**
     * Reading this before the first assignment throws, because currentState is lateinit.
     */
    open var state: TextFieldState
        get() = currentState
        set(value) {
            currentState = value
            value.apply()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun applyAttributes(attrs: AttributeSet): Unit = with(binding) {
        context.obtainStyledAttributes(attrs, R.styleable.CustomPasswordField).apply {
            // The indices are positions in R.styleable.CustomPasswordField. Reordering that
            // array changes which attribute each line reads.
            title = getString(3) ?: ""
            hint = getString(0) ?: ""
            isEnabled = getBoolean(1, true)
            validateOnTextChange = getBoolean(2, true)
            recycle()
        }
        // An empty or absent title hides the whole title row rather than showing an empty label.
        if (title.isNotEmpty()) llTitle.setVisible() else llTitle.setGone()
        tvTitle.text = title
        etInput.hint = hint
        etInput.isSingleLine = true
        etInput.inputType = DEFAULT_INPUT_TYPE
        etInput.transformationMethod = PasswordTransformationMethod.getInstance()
        cbSuffix.setVisible()
        ivSuffix.setGone()
        // Toggles between showing and masking the password
        cbSuffix.setOnCheckedChangeListener { _, isChecked ->
            etInput.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
        state = DefaultState("")
    }

    /**
     * Picks the state from the rule set. With no onValidator the field returns to DefaultState and
     * the result falls back to orDefault(false). A lambda that yields null shows ProgressState,
     * and the result again comes from that fallback. A valid set shows ProgressState and returns
     * true. An invalid set shows ErrorState with its firstMessage. Example: an invalid set for
     * "abc" gives ErrorState("abc", firstMessage).
     */
    fun validate(text: String = getString()): Boolean {
        val validator = onValidator?.invoke(text)
        state = when {
            onValidator == null -> DefaultState(text)
            validator == null || validator.isValid -> ProgressState(text)
            else -> ErrorState(text, validator.firstMessage)
        }
        return validator?.isValid.orDefault(false)
    }

    /**
     * Every debounced change is validated, unless validateOnTextChange is false or a state has
     * since set other text (a sign-in error clears the password; its typed text is stale).
     */
    override fun onTextDebounced(s: String) {
        if (validateOnTextChange != false && s == getString()) validate(s)
    }

    /**
     * Neutral look: hides the error line and suffix icon, restores the default selector background
     * and the hint-tinted checkbox, and writes text silently only when it differs from the field.
     */
    inner class DefaultState(@JvmField val text: String) : TextFieldState {
        override fun apply(): Unit = with(binding) {
            if ("${etInput.text}" != text) {
                this@CustomPasswordField.setTextSilent(text)
            }
            tvErrorDescription.setGone()
            etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_selector)
            cbSuffix.background = context.getTintedDrawable(R.attr.themeTextFieldColorHint)
            cbSuffix.setVisible()
            ivSuffix.setGone()
        }
    }

    /**
     * Shows errorText below the field with the error background, an error-tinted checkbox and an
     * exclamation icon; a null errorText still leaves the line visible.
     */
    inner class ErrorState(@JvmField val text: String, @JvmField val errorText: String?) : TextFieldState {
        override fun apply(): Unit = with(binding) {
            if ("${etInput.text}" != text) {
                this@CustomPasswordField.setTextSilent(text)
            }
            tvErrorDescription.visibility = View.VISIBLE
            tvErrorDescription.text = errorText
            etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_error_selector)
            cbSuffix.background = context.getTintedDrawable(R.attr.themeTextFieldError)
            ivSuffix.setVisible()
            ivSuffix.setImageResource(R.drawable.ic_exclamation_circle_border)
        }
    }

    /**
     * Shown after validation passes: progress background and tint, plus a tick icon, with the
     * error line hidden.
     */
    inner class ProgressState(@JvmField val text: String) : TextFieldState {
        override fun apply(): Unit = with(binding) {
            if ("${etInput.text}" != text) {
                this@CustomPasswordField.setTextSilent(text)
            }
            tvErrorDescription.setGone()
            etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_progress)
            cbSuffix.background = context.getTintedDrawable(R.attr.themeBackgroundTextFieldProgress)
            ivSuffix.setVisible()
            ivSuffix.setImageResource(R.drawable.ic_green_tick_circle_border)
        }
    }

    private companion object {
        /**
         * Class text with the password variation, so the keyboard treats the input as a password;
         * the transformation method does the on-screen masking.
         */
        private const val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}

/*
 * A custom text field that shows a title, an optional marker, a live character counter and one
 * visual state at a time. XML attributes are read once in applyAttributes, which then installs the
 * initial idle state and the input listeners. Each keystroke switches the field to ClearableState.
 * When the base class reports debounced text, validateText picks Idle, Error or Progress from the
 * optional flag and the validator's result, then onTextChanged runs. Every state change goes
 * through the state setter, which stores the state object and lets it restyle the shared binding
 * views.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.talnenor.universal.R
import app.support.setGone
import app.support.setVisible
import app.support.setVisibleOrGone
import extensions.booleanOrDefault
import extensions.intOrDefault
import app.state.TextFieldState
import strings.toInputText
import app.validation.RuleSet

/**
 * A custom text field that supports the following features:
 * - Changing the states (Error, In Progress/Success)
 * - Validation
 * - Clear button
 * - Updating the text programmatically
 */
open class CustomTextField : BaseCustomTextField {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // Whether this field can be empty.
    var optional = false

    // The actual input EditText min, max and total lines
    var minLines: Int = 0
        private set
    var maxLines: Int = 0
        private set
    var lines: Int = 0
        private set

    // Whether this input field shows the live character counter while focused
    var showCounter = false
        private set

    // Maximum length of the input
    private var maxLength2: Int = 0

    var singleLine: Boolean = true
        private set

    var title: String = ""

    var hint: String = ""

    /**
     * Builds a rule set for the given text; a null validator means the text is never marked as an
     * error.
     */
    var onValidator: ((String) -> RuleSet<String>)? = null

    // Called after the debounced text has been validated
    var onTextChanged: (() -> Unit)? = null

    // Current state of the text field
    private lateinit var currentState: TextFieldState
    /**
     * Reading before any assignment throws, because currentState is lateinit; applyAttributes
     * assigns IdleState("") to avoid this.
     */
    open var state: TextFieldState
        get() {
            return currentState
        }
        set(newState) {
            // We need to initialise the view first
            binding

            currentState = newState

            // Let the state do the view changes
            newState.apply()
        }


    /*********************************************************************************************
     * PUBLIC FUNCTIONS
     *********************************************************************************************/

    fun validateText(text: String = getString()): Boolean {
        // Runs the validator once, and both the state choice and the return value reuse this
        // result.
        val validationResult = onValidator?.invoke(text)

        // Standard validation state
        state = when {
            optional -> IdleState(text)
            onValidator == null -> IdleState(text)
            validationResult?.isValid == false -> ErrorState(
                text, validationResult.firstMessage
            )

            else -> ProgressState(text)
        }

        // The result comes from the validator alone, so with no validator this returns false and
        // the optional flag is not considered here.
        return validationResult?.isValid.booleanOrDefault(false)
    }

    /**
     * Calls the validator afresh on the current text; a null validator or an optional field counts
     * as valid.
     */
    fun isValid() = optional || with(onValidator?.invoke(getString())) { this == null || this.isValid }

    /**
     * Keeps the current text and only drops error, tick and action visuals.
     */
    fun resetState() {
        state = IdleState(binding.etInput.text.toString())
    }

    /*********************************************************************************************
     * OVERRIDE FUNCTIONS
     *********************************************************************************************/

    override fun applyAttributes(attrs: AttributeSet) {
        binding.apply {
            // Attributes are read by styleable index, and the typed array is recycled at once, so
            // no value may be read from it after this block.
            context.obtainStyledAttributes(attrs, R.styleable.CustomTextField).let { attributes ->
                optional = attributes.getBoolean(3, false)
                title = attributes.getString(4).orEmpty()
                hint = attributes.getString(1).orEmpty()

                // Allows state selector to be activated
                isEnabled = attributes.getBoolean(2, true)

                // A value of 0 means the attribute was not set, and the checks below skip it.
                minLines = attributes.getInt(8, 0)
                maxLines = attributes.getInt(7, 0)
                lines = attributes.getInt(5, 0)
                showCounter = attributes.getBoolean(0, false)
                maxLength2 = attributes.getInt(6, 0)
                singleLine = attributes.getBoolean(9, true)
                attributes.recycle()
            }

            if (title.isNotEmpty()) {
                llTitle.setVisible()
            } else {
                llTitle.setGone()
            }
            tvTitle.text = title
            if (optional) {
                tvOptional.setVisible()
            } else {
                tvOptional.setGone()
            }
            layoutLiveCounter.setVisibleOrGone(shouldShowCounter())
            etInput.hint = hint
            if (maxLength2 > 0) maxInputLength = maxLength2
            etInput.isSingleLine = singleLine

            if (minLines > 0) etInput.minLines = minLines
            if (maxLines > 0) etInput.maxLines = maxLines
            // setLines is applied after minLines and maxLines, so when lines is set it decides the
            // height.
            if (lines > 0) etInput.setLines(lines)

            // Aligns the text to the top of the input.
            etInput.gravity = Gravity.TOP

            // Initialise state
            state = IdleState("")

            etInput.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Each edit, including the one made by the clear button, moves to
                        // ClearableState; if toInputText returns something different from the
                        // typed text, the state's apply() writes that back into the input.
                        state =
                            ClearableState(s.toString().toInputText())
                    }
                })

                // Refreshes the live counter when the focus changes
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, _ ->
                        binding.layoutLiveCounter.setVisibleOrGone(shouldShowCounter())

                        if (shouldShowCounter()) {
                            binding.tvMaxLimit.text = formatMaxLengthText(maxInputLength)
                            binding.tvLengthDetail.text = formatCounterText(currentLengths, maxInputLength)
                        }
                    }
            }
        }
    }

    final override fun onInputChanged() {
        // Skips work while the counter is hidden. For example, 12 typed characters with a limit of
        // 50 are shown as 12 and 50 through the counter format string.
        if (!shouldShowCounter()) return

        binding.tvMaxLimit.text = formatMaxLengthText(maxInputLength)
        binding.tvLengthDetail.text = formatCounterText(currentLengths, maxInputLength)
    }

    /**
     * Validation runs first, so listeners called by onTextChanged see the new state and can check
     * isValid().
     */
    final override fun onTextDebounced(s: String) {
        validateText(s)
        onTextChanged?.invoke()
    }

    /*********************************************************************************************
     * HELPERS
     *********************************************************************************************/

    private fun formatMaxLengthText(max: Int) = resources.getString(R.string.text_max_character_limit, max.toString())

    private fun formatCounterText(current: Int, max: Int) = resources.getString(R.string.text_format_counter_edittext, current.toString(), max.toString())

    private fun shouldShowCounter(): Boolean = showCounter && binding.etInput.isFocused

    private val currentLengths: Int
        get() {
            // A null Editable counts as length 0.
            return binding.etInput.text?.length.intOrDefault(0)
        }

    /*********************************************************************************************
     * STATES
     *********************************************************************************************/

    /**
     * The state when validation failed. Shows the error description and an error icon.
     */
    inner class ErrorState(val text: String, val errorDescription: String?) : TextFieldState {
        override fun apply() {
            binding.apply {
                // The input is written only when its text differs, so reapplying a state for the
                // current text leaves the input as it is.
                if (binding.etInput.text.toString() != text) setTextSilent(
                    text
                )

                tvErrorDescription.setVisible()
                tvErrorDescription.text = errorDescription
                llAction.setVisible()

                // The click listener is removed, so the clear action from ClearableState no longer
                // applies while the error icon is shown.
                etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_error_selector)
                ivSuffix.visibility = VISIBLE
                ivSuffix.setOnClickListener(null)
                ivSuffix.setImageResource(R.drawable.ic_exclamation_circle_border)
            }
        }
    }

    /**
     * The default state without any error, action or icon.
     */
    inner class IdleState(val text: String) : TextFieldState {
        override fun apply() {
            binding.apply {
                if (binding.etInput.text.toString() != text) setTextSilent(
                    text
                )

                // The suffix icon is not changed here, so it keeps whatever the previous state
                // set.
                ivPrefix.setGone()
                llAction.setGone()
                tvErrorDescription.setGone()

                etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_selector)
            }
        }
    }

    /**
     * The state when validation passed. Shows a tick icon.
     */
    inner class ProgressState(val text: String) : TextFieldState {
        override fun apply() {
            binding.apply {
                if (binding.etInput.text.toString() != text) setTextSilent(
                    text
                )

                tvErrorDescription.setGone()
                // The action area is shown with a tick icon that has no click action.
                llAction.setVisible()

                etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_progress)
                ivSuffix.visibility = VISIBLE
                ivSuffix.setOnClickListener(null)
                ivSuffix.setImageResource(R.drawable.ic_green_tick_circle_border)
            }
        }
    }

    /**
     * The state while typing. Shows a button that clears the field.
     */
    inner class ClearableState(val text: String) : TextFieldState {
        override fun apply() {
            binding.apply {
                if (binding.etInput.text.toString() != text) setTextSilent(
                    text
                )

                tvErrorDescription.setGone()

                etInput.background = ContextCompat.getDrawable(context, R.drawable.text_field_bg_selector)
                ivSuffix.setVisible()
                // Uses the normal setText, so the TextWatcher fires and the field goes to
                // ClearableState("") before the next debounced validation.
                ivSuffix.setOnClickListener { etInput.setText("") }
                ivSuffix.setImageResource(R.drawable.ic_gray_cross)
            }
        }
    }
}

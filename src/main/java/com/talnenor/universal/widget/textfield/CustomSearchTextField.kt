/*
 * Provides a search input built on BaseCustomTextField, with a prefix icon and a clear icon in the
 * suffix. Each debounced text change assigns IdleState for empty text and SearchingState
 * otherwise. Applying a state notifies the matching listener and shows or hides the clear icon.
 * applyAttributes reads the title, hint and enabled flag and starts the field in IdleState.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.util.AttributeSet
import com.talnenor.universal.R
import logging.Logger
import app.state.TextFieldState
import app.support.setGone
import app.support.setVisible

class CustomSearchTextField : BaseCustomTextField {

    var onSearchingListener: ((String) -> Unit)? = null

    var onIdleListener: (() -> Unit)? = null

    var onClearListener: (() -> Unit)? = null

    var title = ""
        private set(value) {
            field = value
        }

    var hint = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun applyAttributes(attrs: AttributeSet): Unit = with(binding) {
        context.obtainStyledAttributes(attrs, R.styleable.CustomSearchTextField).apply {
            title = getString(2) ?: ""
            hint = getString(0) ?: ""
            isEnabled = getBoolean(1, true)
            recycle()
        }
        if (title.isNotEmpty()) llTitle.setVisible() else llTitle.setGone()
        tvTitle.text = title
        etInput.hint = hint
        // Clearing empties the input and calls onClearListener directly here, not from a state.
        ivSuffix.setOnClickListener {
            etInput.setText("")
            onClearListener?.invoke()
        }
        ivPrefix.setVisible()
        cbSuffix.setGone()
        tvErrorDescription.setGone()
        // Applying IdleState here calls onIdleListener only if one is already set.
        state = IdleState()
    }

    /**
     * State shown while the search text is empty.
     */
    inner class IdleState : TextFieldState {
        override fun apply(): Unit = with(binding) {
            onIdleListener?.invoke()
            ivSuffix.setGone()
        }
    }

    /**
     * State shown while searching.
     * @param text search term
     */
    inner class SearchingState(val text: String) : TextFieldState {
        override fun apply(): Unit = with(binding) {
            onSearchingListener?.invoke(text)
            // Writes silently only when the field differs, as with a SearchingState assigned from
            // code; after a debounced change the text already matches.
            if ("${etInput.text}" != text) {
                setTextSilent(text)
            }
            ivSuffix.setVisible()
            ivSuffix.setImageResource(R.drawable.ic_gray_cross)
        }
    }

    final override fun onTextDebounced(s: String) {
        // Builds the log string only when loggerCount is above zero.
        if (Logger.loggerCount() > 0) {
            Logger.log("Text: $s")
        }
        state = if (s.isEmpty()) IdleState() else SearchingState(s)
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

/*
 * A vertical dropdown field: it inflates its layout, binds three text views and reads a title and
 * a hint from styled attributes. Taps on the binding's imageView are forwarded to onClickListener.
 * What the field shows is driven by a TextFieldState. Assigning state stores it and immediately
 * calls its apply(). EmptyState clears the content text and FilledState writes a given string, and
 * both hide primaryView and reset the selected flag. setFocused changes only that selected flag,
 * so the next state assignment overrides it.
 */
package com.talnenor.universal.widget.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.AppCompatImageTextBinding
import com.talnenor.universal.R
import app.state.TextFieldState
import app.helpers.emptyIfNull
import strings.hasText
import app.support.setGone

class CustomDropdownField @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    var onClickListener: (() -> Unit)? = null
    var title: String? = null
    var hint: String? = null

    private lateinit var viewBinding: AppCompatImageTextBinding

    /**
     * Always set before construction finishes, because init ends by assigning EmptyState through
     * the state setter.
     */
    private lateinit var currentState: TextFieldState

    var state: TextFieldState
        get() = currentState
        set(value) {
            // The state is stored before apply() runs, so code reading state inside or after apply
            // sees the new value.
            currentState = value
            value.apply()
        }

    init {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attributeSet: AttributeSet?) {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.layout_dropdown_field, this)

        val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvContent)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvContent))
        val tvError = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvError)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvError))
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        // From here on, every view access goes through viewBinding, so every state's apply()
        // depends on this assignment.
        viewBinding = AppCompatImageTextBinding(this, tvContent, tvError, tvTitle, 0)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomDropdownField)
        // The indexes follow the attribute order in the CustomDropdownField styleable: index 1 is
        // read as the title and index 0 as the hint.
        title = emptyIfNull(typedArray.getString(1))
        hint = emptyIfNull(typedArray.getString(0))
        // Recycling must come after both reads, because a recycled TypedArray cannot be read
        // again.
        typedArray.recycle()

        // Without title text, the title view is hidden with setGone instead of showing an empty
        // label.
        if (title.hasText()) {
            (viewBinding.secondaryView as AppCompatTextView).text = title
        } else {
            (viewBinding.secondaryView as AppCompatTextView).setGone()
        }

        (viewBinding.imageView as AppCompatTextView).hint = hint

        (viewBinding.imageView as AppCompatTextView).setOnClickListener { onClickListener?.invoke() }

        // This must come after the binding is created, because apply() reads viewBinding, which is
        // lateinit and would throw if still unset.
        state = EmptyState()
    }

    fun setValue(value: String) {
        state = FilledState(value)
    }

    /**
     * This is not kept across states: both apply() implementations set isSelected back to false.
     */
    fun setFocused(focused: Boolean) {
        (viewBinding.imageView as AppCompatTextView).isSelected = focused
    }

    /**
     * Resets the field to show only its hint: it clears the selection and the text, hides
     * primaryView and restores the selector background.
     */
    private inner class EmptyState : TextFieldState {
        override fun apply() {
            (viewBinding.imageView as AppCompatTextView).isSelected = false
            (viewBinding.primaryView as AppCompatTextView).setGone()
            (viewBinding.imageView as AppCompatTextView).setBackgroundResource(R.drawable.dropdown_field_selector)
            (viewBinding.imageView as AppCompatTextView).text = ""
        }
    }

    /**
     * Shows content in the field with the same reset steps as EmptyState. For example,
     * setValue("Visa") ends with the text "Visa" and the field not selected.
     */
    private inner class FilledState(
        private val content: String
    ) : TextFieldState {
        override fun apply() {
            (viewBinding.imageView as AppCompatTextView).setBackgroundResource(R.drawable.dropdown_field_selector)
            (viewBinding.imageView as AppCompatTextView).isSelected = false
            (viewBinding.primaryView as AppCompatTextView).setGone()
            (viewBinding.imageView as AppCompatTextView).text = content
        }
    }
}

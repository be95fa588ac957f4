/*
 * A gift card number input built on ConstraintLayout: init inflates the layout, binds six required
 * child views, applies title, hint, enabled and min-lines attributes, starts validation and sets
 * the idle state. Text edits are debounced, passed to onValidator, and turned into an IdleState,
 * SuccessState or ErrorState; assigning it to state runs its apply, which redraws the suffix icon,
 * error text and background. The validation collector runs as a descendant of a SupervisorJob;
 * detaching cancels it, and attaching restarts it when no child is active. Because binding and
 * currentState are lateinit, state must not be read or set before init has run.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.GiftCardTextFieldBinding
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomEditText
import com.talnenor.universal.widget.CustomTextView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.state.TextFieldState
import app.support.setCustomTextOrGone
import app.support.setGone
import app.support.setVisible
import textchanges.textChangesFlow
import app.validation.RuleSet

class CustomGiftCardTextField : ConstraintLayout, CoroutineScope {

    /**
     * When this is null, validation yields IdleState; when it returns a null RuleSet, the text
     * counts as valid and yields SuccessState.
     */
    var onValidator: ((String) -> RuleSet<String>?)? = null

    var onTextChanged: (() -> Unit)? = null

    private lateinit var binding: GiftCardTextFieldBinding

    private lateinit var currentState: TextFieldState

    private val job: Job = SupervisorJob()

    /**
     * Main.immediate runs launched work at once when already on the main thread, so view updates
     * happen on the UI thread.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main.immediate

    var state: TextFieldState
        get() = currentState
        set(value) {
            with(binding) {
                currentState = value
                value.apply()
            }
        }

    private var title: String = ""
    private var hint: String = ""
    private var minLines: Int = 1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_input_giftcard, this)

        // Each lookup fails fast with a NullPointerException naming the missing ID, so the
        // inflated layout must contain all six views.
        val edtGiftCardNumber = ViewBindings.findChildViewById<CustomEditText>(this, R.id.edt_gift_card_number)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.edt_gift_card_number))
        val ivSuffix = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivSuffix)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivSuffix))
        val layoutGiftCardEdt = ViewBindings.findChildViewById<LinearLayout>(this, R.id.layout_gift_card_edt)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout_gift_card_edt))
        val tvErrorDescription = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tvErrorDescription)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvErrorDescription))
        val tvPrefix = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_prefix)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_prefix))
        val tvTitle = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))

        binding = GiftCardTextFieldBinding(
            this,
            edtGiftCardNumber,
            ivSuffix,
            layoutGiftCardEdt,
            tvErrorDescription,
            tvPrefix,
            tvTitle
        )

        // Indexes into R.styleable.CustomTextField
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextField)
        title = attributes.getString(4) ?: ""
        hint = attributes.getString(1) ?: ""
        // Defaults used when an attribute is absent: no title, enabled, and one minimum line.
        isEnabled = attributes.getBoolean(2, true)
        minLines = attributes.getInt(8, 1)
        attributes.recycle()

        // The title row takes no space unless a non-empty title attribute was given.
        if (title.isNotEmpty()) {
            binding.tvTitle.setVisible()
        } else {
            binding.tvTitle.setGone()
        }
        binding.tvTitle.text = title
        binding.edtGiftCardNumber.setHint(hint)
        binding.edtGiftCardNumber.setMinLines(minLines)
        // With minLines above 1, top gravity keeps text at the top of the taller box rather than
        // vertically centred.
        binding.edtGiftCardNumber.gravity = Gravity.TOP

        // Launched here so the field validates from construction; onAttachedToWindow relaunches
        // only after a detach has cancelled this collector.
        startValidation()

        state = IdleState()
        FS.mask(this)
    }

    fun getCardNumber(): String {
        return binding.edtGiftCardNumber.text.toString()
    }

    var cardPrefix: String?
        get() {
            // Returns the prefix view's current text even when that view is hidden.
            return binding.tvPrefix.text.toString()
        }
        set(value) {
            // A null prefix always hides the view; other values are left to setCustomTextOrGone.
            if (value == null) binding.tvPrefix.setGone() else binding.tvPrefix.setCustomTextOrGone(value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipping the relaunch while a child is still active prevents two collectors validating
        // the same text.
        if (job.children.none { it.isActive }) startValidation()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the SupervisorJob's children stops the debounced validation collector; it restarts on attach.
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    private fun startValidation() {
        // Validate the debounced input and switch the field to the matching state
        launch {
            // Only text left unchanged for 700 ms reaches onEach; typing 1, 2, 3, 4 in quick
            // succession validates once, with "1234".
            binding.edtGiftCardNumber.textChangesFlow().debounce(700).onEach {
                val text = it.toString()
                val newState = onValidator?.let {
                    val errors = it.invoke(text)
                    when {
                        // An invalid RuleSet produces ErrorState with the first message from a
                        // fresh validator call; a valid or null RuleSet falls to SuccessState.
                        errors != null && !errors.isValid ->
                            ErrorState(text, onValidator?.invoke(text)?.firstMessage)
                        else -> SuccessState(text)
                    }
                } ?: IdleState(text)
                // The setter stores the state and then calls its apply, so the views match
                // newState before onTextChanged runs.
                state = newState
                // Fires after each debounced validation, not after every keystroke.
                onTextChanged?.invoke()
            }.launchIn(this)
        }
    }

    fun setInputType(inputType: Int) {
        binding.edtGiftCardNumber.setInputType(inputType)
    }

    fun setMaxLength(maxLength: Int) {
        binding.edtGiftCardNumber.setMaxLength(maxLength)
    }

    /**
     * Unlike the other states, idle also hides the prefix, so any prefix set through cardPrefix
     * disappears when the field returns to idle.
     */
    inner class IdleState(private val text: String = "") : TextFieldState {
        override fun apply() {
            // The edit text is rewritten only when it differs from the state's text, so applying
            // the state for text the user just typed leaves the field untouched.
            if (binding.edtGiftCardNumber.text.toString() != text) {
                setCardNumberText(text)
            }
            binding.tvPrefix.setGone()
            binding.ivSuffix.setGone()
            binding.tvErrorDescription.setGone()
            binding.layoutGiftCardEdt.background =
                ContextCompat.getDrawable(context, R.drawable.text_field_bg_selector)
        }
    }

    /**
     * Shows the success tick suffix and the progress background, and hides any earlier error
     * message.
     */
    inner class SuccessState(private val text: String) : TextFieldState {
        override fun apply() {
            if (binding.edtGiftCardNumber.text.toString() != text) {
                setCardNumberText(text)
            }
            binding.tvErrorDescription.setGone()
            binding.ivSuffix.setVisible()
            binding.layoutGiftCardEdt.background =
                ContextCompat.getDrawable(context, R.drawable.text_field_bg_progress)
            binding.ivSuffix.isVisible = true
            binding.ivSuffix.setImageResource(R.drawable.ic_green_tick_circle_border)
        }
    }

    /**
     * Shows the error text, which is left blank when errorMessage is null, plus the exclamation
     * suffix and the error background.
     */
    inner class ErrorState(private val text: String, private val errorMessage: String?) : TextFieldState {
        override fun apply() {
            if (binding.edtGiftCardNumber.text.toString() != text) {
                setCardNumberText(text)
            }
            binding.tvErrorDescription.setVisible()
            binding.tvErrorDescription.text = errorMessage
            binding.ivSuffix.setVisible()
            binding.layoutGiftCardEdt.background =
                ContextCompat.getDrawable(context, R.drawable.text_field_bg_error_selector)
            binding.ivSuffix.isVisible = true
            binding.ivSuffix.setImageResource(R.drawable.ic_exclamation_circle_border)
        }
    }

    /**
     * Used by every state's apply to push its own text into the edit field when the two differ.
     */
    private fun setCardNumberText(text: String) {
        binding.edtGiftCardNumber.setText(text)
    }
}

/*
 * Builds a vertical text-field widget by inflating one layout, gathering its child views into a
 * binding, and letting subclasses read XML attributes and react to typing. Every change to the
 * inner edit text calls onInputChanged at once, while onTextDebounced receives the text only after
 * input pauses. Both collectors run as children of one Job on the main dispatcher; they are
 * cancelled on detach and relaunched on the next attach. Saving and restoring keep only the
 * entered text, wrapped in BaseCustomTextFieldState, because child views are not frozen
 * individually. The enabled state and input type are delegated to the inner edit text.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bottomsheet.BottomSheetLayoutListener
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomEditText
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView
import app.binding.LoginPasswordTextFieldBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import listener.BaseCustomTextFieldLayoutListener
import extensions.orZero
import app.helpers.isNotNullOrBlank
import textchanges.textChangesFlow

/**
 * The view is its own CoroutineScope, so every launch here runs under job on the main thread.
 */
abstract class BaseCustomTextField : LinearLayout, CoroutineScope {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: LoginPasswordTextFieldBinding

    /**
     * Only the children of this job are cancelled, so it stays active and launches made after a
     * reattach still run.
     */
    private val job: Job = Job()
    /**
     * Main.immediate runs collector code without a redispatch when the caller is already on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main.immediate

    /**
     * Stays 0 until setMaxLength or maxInputLength assigns a value.
     */
    private var maxLength = DEFAULT_INDEX
    /**
     * Read through the debounce lambda on each emission. For example, with 900, typing "ab" and
     * then pausing delivers "ab" once, 900 ms after the last key.
     */
    open val timeDebounceMilli: Long = 900
    /**
     * Set only on detach. It stays false through the first attach after construction, so that
     * attach does not start a second pair of collectors.
     */
    private var textCollectorsStopped = false

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    /**
     * Every constructor ends in initViews, and only XML inflation supplies non-null attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    /**
     * Shares its backing field with getMaxLength. Assigning here only stores the value;
     * setMaxLength also applies it to etInput.
     */
    var maxInputLength: Int
        get() = maxLength
        set(value) {
            maxLength = value
        }

    fun getMaxLength() = maxLength

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Passing this as the root makes the layout's views children of this LinearLayout, which
        // is where requireView searches.
        LayoutInflater.from(context).inflate(R.layout.layout_text_field, this)

        // Looks up a view of the inflated layout and fails if the layout lacks it
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val cbSuffix = requireView<AppCompatCheckBox>(R.id.cbSuffix)
        val etInput = requireView<CustomEditText>(R.id.etInput)
        val ivFlag = requireView<CustomImageView>(R.id.ivFlag)
        val ivPrefix = requireView<AppCompatImageView>(R.id.ivPrefix)
        val ivSuffix = requireView<AppCompatImageView>(R.id.ivSuffix)
        val layoutLiveCounter = requireView<ConstraintLayout>(R.id.layout_live_counter)
        val llAction = requireView<LinearLayout>(R.id.llAction)
        // llInput is checked for presence but not kept, because the binding call below takes no
        // argument for it.
        requireView<RelativeLayout>(R.id.llInput)
        val llPhonePreInput = requireView<LinearLayout>(R.id.llPhonePreInput)
        val llTitle = requireView<LinearLayout>(R.id.llTitle)
        val tvErrorDescription = requireView<CustomTextView>(R.id.tvErrorDescription)
        val tvLengthDetail = requireView<TextView>(R.id.tv_length_detail)
        val tvMaxLimit = requireView<TextView>(R.id.tv_max_limit)
        val tvOptional = requireView<CustomTextView>(R.id.tvOptional)
        val tvPhoneCode = requireView<CustomTextView>(R.id.tvPhoneCode)
        val tvTitle = requireView<CustomTextView>(R.id.tvTitle)

        // The arguments are positional, so their order must match the binding constructor's
        // parameter order.
        binding = LoginPasswordTextFieldBinding(
            this,
            cbSuffix,
            etInput,
            ivFlag,
            ivPrefix,
            ivSuffix,
            layoutLiveCounter,
            llAction,
            llPhonePreInput,
            llTitle,
            tvErrorDescription,
            tvLengthDetail,
            tvMaxLimit,
            tvOptional,
            tvPhoneCode,
            tvTitle,
        )

        orientation = VERTICAL

        // This runs inside the base constructor, so subclass property initializers have not run
        // yet when applyAttributes is called.
        attrs?.let { applyAttributes(it) }

        binding.llAction.addOnLayoutChangeListener(BaseCustomTextFieldLayoutListener(this))
        binding.ivPrefix.addOnLayoutChangeListener(BottomSheetLayoutListener(this, 1))

        // Starting here, during construction, is why textCollectorsStopped begins as false.
        startTextCollectors()
    }

    /**
     * Each launchIn(this) makes its flow a child of the enclosing launch, and that launch is a
     * child of job, so one cancelChildren stops everything started here.
     */
    private fun startTextCollectors() {

        launch {
            binding.etInput.textChangesFlow()
                .onEach {
                    it?.length.orZero()
                    // Called on every change with no debounce.
                    onInputChanged()
                }
                .launchIn(this)
        }

        // Subclasses get the text only after input has paused for timeDebounceMilli
        launch {
            binding.etInput.textChangesFlow()
                .debounce { timeDebounceMilli }
                .onEach {
                    onTextDebounced(it.toString())
                }
                .launchIn(this)
        }
    }

    /**
     * Called only when attrs is non-null, that is, when the view is inflated from XML.
     */
    abstract fun applyAttributes(attrs: AttributeSet)
    open fun onInputChanged() { }
    open fun onTextDebounced(text: String) { }

    override fun onDetachedFromWindow() {
        // This stops both text collectors; they are started again on a later attach.
        job.cancelChildren()
        textCollectorsStopped = true
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Relaunches only after a detach cancelled the collectors, which keeps each attach to at
        // most one pair.
        if (textCollectorsStopped) {
            textCollectorsStopped = false
            startTextCollectors()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val state1 = state as? BaseCustomTextFieldState
        super.onRestoreInstanceState(state1?.parentState ?: state1)
        // Null or blank saved text leaves the field's current text unchanged.
        val text = state1?.text.takeIf { it.isNotNullOrBlank() }
        if (text != null) {
            binding.etInput.setText(text)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state together with the current text, which may be null.
        return BaseCustomTextFieldState(super.onSaveInstanceState(), binding.etInput.text?.toString())
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Unlike the maxInputLength setter, this also limits the edit text itself.
        binding.etInput.setMaxLength(maxLength)
    }

    // Child views are not saved separately; the entered text is kept in BaseCustomTextFieldState
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Mirrors the save path, so child views are not restored from the container either.
        dispatchThawSelfOnly(container)
    }

    fun getString(): String {
        return binding.etInput.text.toString()
    }

    /**
     * The enabled flag lives only on the inner edit text, and this LinearLayout's own flag is
     * never changed.
     */
    override fun isEnabled(): Boolean {
        return binding.etInput.isEnabled
    }

    override fun setEnabled(enable: Boolean) {
        binding.etInput.isEnabled = enable
    }

    fun setInputType(type: Int) {
        binding.etInput.inputType = type
    }

    fun setText(text: String) {
        binding.etInput.setText(text)
    }

    fun setTextSilent(text: String) {
        binding.etInput.setTextSilent(text)
    }
}

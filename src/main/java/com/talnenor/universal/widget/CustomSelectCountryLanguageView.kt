/*
 * A vertical LinearLayout that shows a title row with an optional marker above an input row
 * holding a flag image and a content text. Construction inflates the layout, binds each child by
 * id, reads the CustomTextField styleable and uses it to set title and marker visibility and the
 * enabled state. setData later fills the content text and either loads a flag through Glide or
 * hides it. setEnabled keeps the input row's enabled state in step with the view, and the view
 * claims every touch so its children do not get them.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.databinding.LayoutCustomCountryLanguageBinding
import com.bumptech.glide.Glide
import com.talnenor.universal.R
import app.support.setGone as gone
import app.support.setVisible as visible

class CustomSelectCountryLanguageView : LinearLayout {

    /**
     * Assigned in bindViews, which each constructor calls, so it is set before any public method
     * can use it.
     */
    private lateinit var binding: LayoutCustomCountryLanguageBinding
    /**
     * Read from the styleable. Decides whether tvOptional is visible.
     */
    private var showOptional: Boolean = false
    /**
     * Title text from the styleable. An empty value hides the whole title row, not just the text.
     */
    private var content: String = ""

    constructor(context: Context) : super(context) {
        bindViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindViews(context, attrs)
    }

    private fun bindViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_custom_country_language, this)
        // Looks up every child view; the id of the first missing one is reported
        var id = R.id.imv_drop_down
        // The block returns null at the first child that cannot be found. id still holds that
        // child's id, so the exception names the view that is missing.
        binding = run {
            val imvDropDown = ViewBindings.findChildViewById<CustomImageView>(this, id) ?: return@run null
            id = R.id.imv_flag
            val imvFlag = ViewBindings.findChildViewById<CustomImageView>(this, id) ?: return@run null
            id = R.id.llInput
            val llInput = ViewBindings.findChildViewById<ConstraintLayout>(this, id) ?: return@run null
            id = R.id.llTitle
            val llTitle = ViewBindings.findChildViewById<LinearLayout>(this, id) ?: return@run null
            id = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<CustomTextView>(this, id) ?: return@run null
            id = R.id.tvOptional
            val tvOptional = ViewBindings.findChildViewById<CustomTextView>(this, id) ?: return@run null
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<CustomTextView>(this, id) ?: return@run null
            LayoutCustomCountryLanguageBinding(this, imvDropDown, imvFlag, llInput, llTitle, tvContent, tvOptional, tvTitle)
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Values are read by raw index, so 2, 3 and 4 must stay in step with the generated
        // R.styleable.CustomTextField indices.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextField)
        showOptional = ta.getBoolean(3, false)
        content = ta.getString(4) ?: ""
        // Assigning isEnabled runs the overridden setEnabled, which touches binding.llInput, so
        // this line must come after binding is assigned.
        isEnabled = ta.getBoolean(2, true)
        // The TypedArray is recycled once all three values have been copied into fields.
        ta.recycle()

        with(binding) {
            // Set in code, so any orientation given in XML is overridden.
            orientation = VERTICAL
            // For example, content "" hides llTitle entirely; content "Country" shows it with that
            // text.
            if (content.isNotEmpty()) llTitle.visible() else llTitle.gone()
            tvTitle.text = content
            if (showOptional) tvOptional.visible() else tvOptional.gone()
            llInput.isEnabled = isEnabled
        }
    }

    /**
     * A non-null resource shows imvFlag and has Glide load the drawable into it. A null resource
     * hides the flag. The title is applied in both cases. An exception thrown while the load is
     * set up is printed and swallowed, and the flag stays visible.
     */
    fun setData(title: String, @DrawableRes resource: Int? = null) {
        if (resource != null) {
            with(binding.imvFlag) {
                visible()
                try {
                    Glide.with(this).asDrawable().load(resource).into(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else binding.imvFlag.gone()
        binding.tvContent.text = title
    }

    /**
     * The inner input row follows the outer view, so disabling the view also disables llInput.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.llInput.isEnabled = enabled
    }

    /**
     * Returning true for every event sends the whole gesture to this view's own touch handling, so
     * taps on any child land on this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}

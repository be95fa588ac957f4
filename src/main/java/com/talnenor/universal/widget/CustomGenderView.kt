/*
 * Wraps a single custom text field that shows a gender value set from code. The whole view is
 * masked for FullStory capture, and touches are kept from reaching the field.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.widget.textfield.CustomTextField
import com.talnenor.universal.databinding.LayoutCustomGenderBinding

class CustomGenderView : ConstraintLayout {

    private lateinit var binding: LayoutCustomGenderBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Every constructor calls this, so binding is set before setText can be used; a missing
     * edt_gender child throws with its resource name.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_gender, this)

        val edtGender = ViewBindings.findChildViewById<CustomTextField>(this, R.id.edt_gender)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.edt_gender)
            )

        binding = LayoutCustomGenderBinding(this, edtGender, 1)
        // Masks the root view for FullStory session capture.
        FS.mask(binding.root)
    }

    // Consumes all touches so the inner field never receives them.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Because touches are intercepted, the field's text is set from code through this method,
     * which writes the value straight into the inner field.
     */
    fun setText(name: String) {
        binding.edtGender.setText(name)
    }
}

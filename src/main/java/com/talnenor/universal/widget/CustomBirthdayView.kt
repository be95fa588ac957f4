/*
 * Read-only birthday display that inflates a single text field, wraps it in CustomBirthdayBinding
 * and shows dates through setDate. The container intercepts touches, and the root is masked with
 * FullStory's FS.mask. The date formatter comes from Koin.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.widget.textfield.CustomTextField
import com.talnenor.universal.databinding.CustomBirthdayBinding
import timepicker.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class CustomBirthdayView : LinearLayout, KoinComponent {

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

    private lateinit var binding: CustomBirthdayBinding

    /**
     * Resolved lazily from Koin on first use, so the Koin container must be started before setDate
     * runs.
     */
    private val dateTimeFormat: DateTimeFormatter by inject()

    // Every touch is taken by this view, so the child field never receives it.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    private fun initView(context: Context, attributes: AttributeSet?) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_custom_birthday, this)

        val edtBirthday = ViewBindings.findChildViewById<CustomTextField>(this, R.id.edt_birthday)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.edt_birthday)
            )
        // binding is lateinit and assigned here. Every constructor calls initView, so setDate can
        // rely on binding being set.
        binding = CustomBirthdayBinding(this, edtBirthday, 0)

        FS.mask(binding.root)
    }

    fun setDate(date: Date) {
        // The Date's epoch milliseconds are formatted with formatFullDate, and the result replaces
        // the field's text.
        val birthDay = dateTimeFormat.formatFullDate(date.time)
        binding.edtBirthday.setText(birthDay)
    }
}

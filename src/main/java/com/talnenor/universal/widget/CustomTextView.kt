/*
 * An open AppCompatTextView subclass that adds no behaviour of its own. It only forwards the three
 * standard view constructors, so it can be created from code or XML and extended.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class CustomTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}

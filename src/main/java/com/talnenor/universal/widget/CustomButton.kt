/*
 * Open AppCompatButton subclass whose three constructors pass their arguments straight through, so
 * it can be inflated from XML or created in code.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

open class CustomButton : AppCompatButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

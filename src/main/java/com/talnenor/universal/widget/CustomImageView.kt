/*
 * An AppCompatImageView that can mark its drawable as auto-mirrored from a layout attribute and
 * reports each non-empty size to an optional callback.
 */
package com.talnenor.universal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import com.talnenor.universal.R

/**
 * Auto mirror CustomImageView
 */
open class CustomImageView : AppCompatImageView {

    /**
     * Stays false with the context-only constructor, which reads no attributes.
     */
    private var autoMirrored: Boolean = false
    var onSizeChanged: ((Size) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        readAttributes(attributeSet)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    @SuppressLint("ResourceType")
    fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView)
            // Index 0 is the first attribute declared in the CustomImageView styleable; when the
            // attribute is absent, the default false is kept.
            autoMirrored = typedArray.getBoolean(
                0,
                false
            )
            typedArray.recycle()
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Applied on every layout pass, so a drawable set later gets the flag at the next layout.
        drawable?.isAutoMirrored = autoMirrored
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes with a zero width or height are not reported.
        if (w > 0 && h > 0) {
            onSizeChanged?.invoke(Size(w, h))
        }
    }
}

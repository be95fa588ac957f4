/*
 * Image view that fills the width it is given and derives its height from the drawable's aspect
 * ratio. With no drawable set, it measures like a normal ImageView.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AutoFitWidthImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // Takes the full measured width and scales the height to keep the drawable's aspect ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = this.drawable
        if (d != null) {
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            val width: Int
            val height: Int
            width = parentWidth
            // For example, a 1080 px width with a 400x200 drawable gives 1080*200/400 = 540 px.
            // Multiplying first keeps the integer division from truncating the ratio itself.
            height = parentWidth * d.intrinsicHeight / d.intrinsicWidth
            setMeasuredDimension(width, height)
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

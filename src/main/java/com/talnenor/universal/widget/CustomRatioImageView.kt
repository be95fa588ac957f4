/*
 * Image view whose measured height follows its measured width through a width-to-height ratio,
 * taken from a "width:height" layout attribute or from setRatio; while the ratio is -1 it measures
 * like a plain image view.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talnenor.universal.R
import app.ui.model.Ratio

class CustomRatioImageView : AppCompatImageView {

    // Width divided by height; -1 means no ratio is applied
    private var ratio = -1f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ratio = -1f
        // getString(0) reads the first attribute of the styleable, and the array is recycled after
        // parsing. For "16:9", parsed becomes 16 / 9.
        context.obtainStyledAttributes(attrs, R.styleable.CustomRatioImageView).let { style ->
            // Expects "width:height"; anything else leaves the ratio unset
            var parsed = -1f
            val parts = style.getString(0)?.split(":")
            if (parts != null && parts.size == 2) {
                val width = parts[0].toFloatOrNull()
                if (width != null) {
                    val height = parts[1].toFloatOrNull()
                    if (height != null) {
                        parsed = width / height
                    }
                }
            }
            ratio = parsed
            style.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so that measuredWidth holds the width the parent allows. With width 320
        // and ratio 16 / 9, the height becomes 180.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio == -1f) {
            return
        }
        val width = measuredWidth
        val height = (width / ratio).toInt()
        setMeasuredDimension(width, height)
    }

    fun setRatio(ratio: Ratio) {
        // A Ratio equal to Ratio(-1f, -1f) is ignored, so the current ratio is kept rather than
        // cleared.
        if (ratio == Ratio(-1f, -1f)) {
            return
        }
        this.ratio = ratio.width / ratio.height
        requestLayout()
    }

}

/*
 * A SwitchCompat that, when showText is on, paints its own label inside the track after the base
 * switch has drawn. Label texts and the showText flag come from the CustomSwitch styleable,
 * falling back to the on/off string resources. The overridden text and showText accessors read and
 * write these same fields. On each draw, one of two reusable label drawables is chosen from the
 * checked state and the layout direction, given the current text and drawn. OnLabel centres the
 * text in the space before the thumb, and OffLabel centres it in the space after it.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.fullstory.instrumentation.FSDraw
import com.talnenor.universal.R
import app.support.getStringFromRes
import app.support.isRtl

class CustomSwitch : SwitchCompat {

    /**
     * Both drawables are created once and reused. Their text is overwritten just before each draw.
     */
    private val onLabel = OnLabel()
    private val offLabel = OffLabel()

    private var textOn: String = ""
    private var textOff: String = ""
    private var showText: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Without attributes the texts stay "" and showText stays false.
        if (attrs == null) return

        // Index 0 is the on text, 1 is the off text and 2 is showText, each read by raw position
        // in R.styleable.CustomSwitch.
        with(context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch)) {
            showText = getBoolean(2, false)
            textOn = getString(0) ?: getStringFromRes(R.string.on)
            textOff = getString(1) ?: getStringFromRes(R.string.off)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!showText) return

        // In left-to-right layouts, checked draws textOn with OnLabel. In right-to-left layouts,
        // checked draws textOn with OffLabel. Unchecked mirrors this with textOff.
        val drawable = if (isChecked) {
            (if (isRtl()) offLabel else onLabel).apply { text = textOn }
        } else {
            (if (isRtl()) onLabel else offLabel).apply { text = textOff }
        }

        drawable.draw(canvas)
    }

    override fun getShowText() = showText

    override fun setShowText(showText: Boolean) {
        this.showText = showText
    }

    override fun setTextOff(textOff: CharSequence) {
        this.textOff = textOff.toString()
    }

    override fun setTextOn(textOn: CharSequence) {
        this.textOn = textOn.toString()
    }

    /**
     * These drawables are never given bounds. They draw straight onto the switch's canvas using
     * its measured size. Alpha and colour filters are ignored.
     */
    private abstract inner class LabelDrawable : Drawable() {
        var text = ""
        /**
         * Built on first use from the switch's current text colour, size and typeface. Later
         * changes to those are not picked up.
         */
        val paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = this@CustomSwitch.textColors.defaultColor
                textSize = this@CustomSwitch.textSize
                typeface = this@CustomSwitch.typeface
            }
        }
        /**
         * A quarter of the thumb's intrinsic width, e.g. a 48px thumb gives 12px.
         */
        val padding get() = thumbDrawable.intrinsicWidth / 4f
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(colorFilter: ColorFilter?) = Unit
        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity() = PixelFormat.TRANSLUCENT

        /**
         * Centres the glyphs vertically. For example, with ascent -30 and descent 8, textYCenter
         * is -11, so a 60px-high switch gives baseline 30 + 11 = 41.
         */
        fun baseline(): Float {
            val metrics = paint.fontMetrics
            val textYCenter = (metrics.ascent + metrics.descent) / 2
            return measuredHeight / 2 - textYCenter
        }
    }

    private inner class OnLabel : LabelDrawable(), FSDraw {
        override fun draw(canvas: Canvas) {
            // Example: width 200, thumb 80 and padding 20 give center 100. A 40px text then starts
            // at max(50 - 20 + 20, 20) = 50. The max keeps the text at least padding from the left
            // edge.
            val center =  measuredWidth - thumbDrawable.intrinsicWidth - padding
            val left = Math.max(center / 2f - paint.measureText(text) / 2f + padding, padding)
            canvas.drawText(text, left, baseline(), paint)
        }
    }

    private inner class OffLabel : LabelDrawable(), FSDraw {
        override fun draw(canvas: Canvas) {
            val widthTotal = measuredWidth
            val widthThumb = thumbDrawable.intrinsicWidth
            val width = paint.measureText(text)

            val center = widthTotal - widthThumb - padding
            // Example: width 200, thumb 80, padding 20 and text 40 give center 100 and left =
            // min(50 - 20 + 80, 200 - 40 - 20) = min(110, 140) = 110. The min keeps the text end
            // padding away from the right edge.
            val left = Math.min((center / 2) - (width / 2) + widthThumb, widthTotal - width - padding)
            canvas.drawText(text, left, baseline(), paint)
        }
    }
}

package com.talnenor.universal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.fullstory.FS
import com.talnenor.universal.R
import app.support.dp
import app.support.getThemeColor
import textfield.OtpTextWatcher

/**
 * Draws maxLength rounded boxes side by side and paints one character centered in each.
 */
class CustomOtpView : AppCompatEditText {

    /**
     * Must be at least 1: both layout and measure divide by it.
     */
    private var maxLength = 6

    private var unfocusedColor: Int = 0

    private val strokeWidth = 2.dp.toFloat()
    private val cornerRadius = 5.dp.toFloat()

    private val boxes = ArrayList<Box>()

    // how many px are between the boxes
    private var boxSpacing = 12

    var onChanged: ((String, Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // Masks the entered code for FS session capture.
        FS.mask(this)
        // The default background and padding are removed so the boxes can use the full width.
        setBackgroundResource(0)
        setPadding(0, 0, 0, 0)
        boxSpacing = 12.dp
        // read the default maxLength value via attributeSet
        maxLength =
            attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6)
                ?: 6
        unfocusedColor =
            context.getThemeColor(R.attr.themeBackgroundTextFieldUnFocused)

        // The callback cancels the selection action mode, so no cut, copy or paste menu is shown.
        super.setCustomSelectionActionModeCallback(NoOpActionModeCallback())
        addTextChangedListener(OtpTextWatcher(this))
    }

    /** The line colour of the boxes without focus, e.g. the error colour; clearError puts the theme's back. */
    var unFocusLineColor: Int
        get() = unfocusedColor
        set(value) {
            unfocusedColor = value
            // The box paint takes its color in onLayout, so a layout pass applies the new color
            // and a redraw shows it, even when the size does not change.
            requestLayout()
            invalidate()
        }

    fun clearError() = refreshUnfocusedColor()

    fun refreshUnfocusedColor() {
        unFocusLineColor =
            context.getThemeColor(R.attr.themeBackgroundTextFieldUnFocused)
    }

    override fun onDraw(canvas: Canvas) {
        // draw boxes
        boxes.forEach {
            val rect = RectF(it.start.x, it.start.y, it.end.x, it.end.y)
            canvas.drawRoundRect(rect, it.round, it.round, it.paint)
        }

        val textSequence = text.toString()

        setSelection(textSequence.length)

        val textWidths = FloatArray(textSequence.length)
        // Text longer than boxes.size makes boxes[i] throw. Before the first layout there are no
        // boxes.
        paint.getTextWidths(textSequence, 0, textSequence.length, textWidths)

        // draw each character inside the box
        for (i in textWidths.indices) {
            // The stroke terms cancel on x. For example, with a box center of 100, a glyph width
            // of 20 and a stroke of 6, textWidth is 16, so x is 90 (center - 10) and the baseline
            // sits 10 below the center.
            val textWidth = textWidths[i].div(2f) + strokeWidth
            val pos = PointF(
                (boxes[i].start.x + boxes[i].end.x) / 2f - textWidth + strokeWidth,
                (boxes[i].start.y + boxes[i].end.y) / 2f + textWidth - strokeWidth
            )
            canvas.drawText(textSequence, i, i + 1, pos.x, pos.y, paint)
        }
    }

    /**
     * Boxes are rebuilt on every layout, so width, spacing and color changes are picked up here.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        boxes.clear()

        // how many px are between the boxes
        val allSpacings = boxSpacing * (maxLength - 1)
        // how wide are the boxes?
        val boxWidth = (width - allSpacings) / maxLength
        // how much space the boxes take without the spacings
        val boxesWidth = boxWidth * maxLength
        // take the left over px and divide it by two so we know how much to translate them on the x axis
        val horizontalTranslateAmount = ((width / 2f) - (boxesWidth / 2f) - (allSpacings / 2f))

        // set up first box
        var start = PointF(strokeWidth / 2 + horizontalTranslateAmount, strokeWidth)
        var end = PointF(boxWidth.toFloat(), boxWidth.toFloat()) // we add strokeWidth to start automatically, so we get a square

        // reused paint for each box
        val paint = Paint(paint)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.color = unfocusedColor

        // create boxes
        for (i in 0 until maxLength) {
            // create box with all data. -strokeWidth on the end points, otherwise it will be out of bounds on the x axis
            val box = Box(start, PointF(start.x + end.x - strokeWidth, end.y), cornerRadius, paint)
            boxes.add(box)
            // move the next start to the x axis with one box width and box spacing added
            start = PointF(
                start.x + (if (boxSpacing < 0) 2 * boxWidth else boxWidth + boxSpacing).toFloat(),
                start.y
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val allSpacings = boxSpacing * (maxLength - 1)
        val width = (View.MeasureSpec.getSize(widthMeasureSpec) - allSpacings - paddingLeft - paddingRight)
        // The height equals one box width, so the boxes come out square.
        val boxWidth = ((width / maxLength) + strokeWidth).toInt()
        val heightToWidth = boxWidth

        val min = suggestedMinimumWidth + paddingLeft + paddingRight
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        // && binds tighter than ||. The spec size is used under EXACTLY, or under AT_MOST only
        // when the minimum exceeds it; otherwise the suggested minimum plus padding is used.
        val w: Int = if (mode == View.MeasureSpec.EXACTLY || mode == View.MeasureSpec.AT_MOST && min > size) {
            size
        } else {
            min
        }
        setMeasuredDimension(w, heightToWidth)
    }

    private data class Box(
        val start: PointF,
        val end: PointF,
        val round: Float,
        val paint: Paint
    )
}

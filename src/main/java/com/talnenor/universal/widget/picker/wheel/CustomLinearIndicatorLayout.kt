/*
 * Draws two light gray lines across the full width of this horizontal layout, framing a band
 * centered vertically whose height equals the middleRect height of the first
 * CustomWheelPickerRecyclerView child. onFinishInflate finds that child, onLayout sizes the band
 * from its middleRect, and dispatchDraw paints the lines over all children.
 */
package com.talnenor.universal.widget.picker.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

class CustomLinearIndicatorLayout : LinearLayout {

    /**
     * Added to the end y of each line, so each line ends 2 pixels below where it starts.
     */
    private val lineWidth = 2f

    // Indicator paints
    private val indicatorPaint = Paint().apply {
        color = Color.LTGRAY
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    // Drawing rects
    private val indicatorRect = RectF()

    // LoopView
    private lateinit var mFirstCustomWheelPickerRecyclerView : CustomWheelPickerRecyclerView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
        : super(context, attrs, defStyle) {
            orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount <= 0) return
        // Children are searched in order and the first picker wins; an inflated layout with
        // children but no picker fails here.
        val index = (0 until childCount).firstOrNull { getChildAt(it) is CustomWheelPickerRecyclerView }
            ?: throw IllegalStateException("Not found child is LoopView")
        mFirstCustomWheelPickerRecyclerView = getChildAt(index) as CustomWheelPickerRecyclerView
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skipping here keeps an empty layout from reading the lateinit picker, which
        // onFinishInflate never set.
        if (childCount == 0) return

        // Get the dimensions of the layout
        val layoutWidth = right - left
        // Integer halving drops the remainder, so a height of 301 centers at 150.
        val layoutHeight = bottom - top

        // Get the selected area rect from the first LoopView
        val centerRect = mFirstCustomWheelPickerRecyclerView.middleRect

        // Get the coordinates of the selected area rect
        val viewCenterY = (layoutHeight / 2).toFloat()

        // Runs after super.onLayout has laid out the children, so the picker's middleRect is
        // current; with height 300 and a 60-high middleRect the band spans 120 to 180.
        indicatorRect.set(
            0f,
            viewCenterY - centerRect.height() / 2f,
            layoutWidth.toFloat(),
            viewCenterY + centerRect.height() / 2f
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Draw the indicator lines above the children
        canvas.drawLine(
            indicatorRect.left,
            indicatorRect.top,
            indicatorRect.right,
            indicatorRect.top + lineWidth,
            indicatorPaint
        )
        // The bottom line is drawn along the band's lower edge, mirroring the top one.
        canvas.drawLine(
            indicatorRect.left,
            indicatorRect.bottom,
            indicatorRect.right,
            indicatorRect.bottom + lineWidth,
            indicatorPaint
        )
    }
}

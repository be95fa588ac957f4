package com.talnenor.universal.widget.picker.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EdgeSpacingDecoration
import picker.PickerSnapHelper
import com.talnenor.universal.R

/**
 * A recycler view that selects items in a wheel.
 */
class CustomWheelPickerRecyclerView : RecyclerView {

    private var showIndicatorLines = true

    private val topRect = RectF()
    private val bottomRect = RectF()
    val middleRect = RectF()

    private val gradientPaint = Paint().apply {
        isAntiAlias  = true
        style = Paint.Style.FILL
    }

    private val linePaint = Paint().apply {
        color = Color.LTGRAY
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val lineWidth = 2f
    private var topGradient : LinearGradient? = null
    private var bottomGradient : LinearGradient? = null

    private var childHeight = 0f
    private var childMeasured = false
    private val centerOffset = EdgeSpacingDecoration()
    /**
     * Sentinel that no adapter position equals, so the first idle snap is always reported as a
     * change.
     */
    var currentPosition = Int.MIN_VALUE
    /**
     * Must stay declared after middleRect: property initializers run in order, and the snap helper
     * receives this rect, which onLayout later fills.
     */
    private val snapHelper = PickerSnapHelper(context, middleRect).also {
        it.attachToRecyclerView(this)
    }

    init {
        addItemDecoration(centerOffset)
        layoutManager = SpeedyLinearLayoutManager(context)
    }

    /**
     * Gives NO_POSITION when no view is snapped.
     */
    private var selectedPosition: Int
        get() {
            val view = snapHelper.findSnapView(layoutManager!!) ?: return RecyclerView.NO_POSITION
            return getChildAdapterPosition(view)
        }
        private set(value) {
            val adapter = adapter ?: return
            if (value >= adapter.itemCount) return
            // Defer the scrolling operation until after the children have been added
            post { smoothScrollToPosition(value) }
        }

    private var programmaticScroll = false

    // Used to ignore one onscroll call right after programmatically resetting to the first wheel item
    private var ignoreNextScroll = false

    var onSelectedListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    /**
     * Enable the offset decorator only after an item has been added and measured.
     */
    override fun onChildAttachedToWindow(child: View) {
        // Runs once, for the first attached child only; its height is used for the centering
        // spacing and later items get no separate measurement.
        if (!childMeasured) {
            childMeasured = true

            // Measure the view with no constraints.
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(widthMeasureSpec, heightMeasureSpec)

            // Get the height of the RecyclerView, falling back to the measured or requested height
            val recyclerHeight = when {
                height > 0 -> height
                measuredHeight > 0 -> measuredHeight
                else -> layoutParams.height
            }

            // Calculate the offset to center the view.
            val heightOffset = (recyclerHeight / 2 - child.measuredHeight / 2f).toInt()
            centerOffset.spacing = heightOffset

            // These rects start with zero width; onLayout fills in left and right. Each gradient
            // fades from white at the edge to transparent at the centre.
            topRect.set(0f, 0f, 0f, recyclerHeight.toFloat() / 2f)
            bottomRect.set(0f, recyclerHeight.toFloat() / 2f, 0f, recyclerHeight.toFloat())
            topGradient = LinearGradient(0f, topRect.top, 0f, topRect.bottom, Color.WHITE, Color.TRANSPARENT,
                Shader.TileMode.CLAMP)
            bottomGradient = LinearGradient(0f, bottomRect.top, 0f, bottomRect.bottom, Color.TRANSPARENT, Color.WHITE,
                Shader.TileMode.CLAMP)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        // Skip the one call that follows a programmatic reset to the first position
        if (ignoreNextScroll) {
            ignoreNextScroll = false
            return
        }
        val snappedView = snapHelper.findSnapView(layoutManager!!)
        if (snappedView != null) {
            val position = getChildAdapterPosition(snappedView)
            // Only report a new position once scrolling has stopped
            if (state == RecyclerView.SCROLL_STATE_IDLE && currentPosition != position) {
                // A programmatic scroll updates currentPosition without notifying the listener,
                // and the flag is cleared only once an idle snap lands on a new position.
                if (!programmaticScroll) onSelectedListener?.invoke(position)
                currentPosition = position
                if (programmaticScroll) programmaticScroll = false
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Fades are drawn after the children so items towards the edges are covered.
        super.dispatchDraw(canvas)

        // Draw the gradients above the children
        gradientPaint.shader = bottomGradient
        canvas.drawRect(bottomRect, gradientPaint)

        gradientPaint.shader = topGradient
        canvas.drawRect(topRect, gradientPaint)

        // Draw the indicator lines above the children
        if (showIndicatorLines) {
            canvas.drawLine(
                middleRect.left,
                middleRect.top,
                middleRect.right,
                middleRect.top + lineWidth,
                linePaint
            )
            canvas.drawLine(
                middleRect.left,
                middleRect.bottom,
                middleRect.right,
                middleRect.bottom + lineWidth,
                linePaint
            )
        }
    }

    @SuppressLint("ResourceType")
    private fun readAttributes(attrs: AttributeSet?) {
        // Read attributes.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomWheelPickerRecyclerView)
        // Index 0 is the first attribute of the styleable; lines are shown unless it is set to
        // false.
        showIndicatorLines = styledAttrs.getBoolean(
            0,
            true
        )
        styledAttrs.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount == 0) return
        // Only set the height when the view is being laid out
        childHeight = getChildAt(0).measuredHeight.toFloat()

        val viewHeight = b - t
        val viewWidth = r - l

        val height = childHeight

        val viewCenterY = (viewHeight / 2).toFloat()

        // Example: a 600 px tall view with 100 px items gives a selection band from 250 to 350.
        middleRect.set(
            0f,
            viewCenterY - height / 2f,
            viewWidth.toFloat(),
            viewCenterY + height / 2f
        )

        topRect.left = 0f
        topRect.right = viewWidth.toFloat()
        bottomRect.left = 0f
        bottomRect.right = viewWidth.toFloat()
    }

    /**
     * The request goes to the grandparent so an outer scrolling container does not take over
     * vertical drags meant for the wheel.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val type = e?.action
        if ((type == MotionEvent.ACTION_DOWN || type == MotionEvent.ACTION_UP) || type == MotionEvent.ACTION_CANCEL) {
            if (parent != null) {
                // Disallow intercept touch event to allow recycler drag scroll
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(e)
    }

    fun scrollToFirst() {
        // The setter posts the scroll, so the flag below is already set before the scroll starts.
        selectedPosition = initialPosition
        // An extra onScrollStateChanged call follows when programmatically reaching the first position; it is not acted upon
        ignoreNextScroll = true
    }

    fun scrollToItem(position : Int){
        // Scrolling to the first item is not treated as programmatic and is reported to the
        // listener.
        programmaticScroll = position != initialPosition && position != currentPosition &&
            position < (adapter?.itemCount ?: 0)
        selectedPosition = position
    }

    companion object {
        const val initialPosition = 0
    }
}

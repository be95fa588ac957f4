/*
 * A FrameLayout that wraps one scrollable child inside a ViewPager2, so drags along the pager's
 * axis go to the child while the child can still scroll that way. On each intercepted event it
 * finds the nearest ViewPager2 ancestor. If the child can scroll along that pager's orientation,
 * it stops ancestors from intercepting on ACTION_DOWN. Then on ACTION_MOVE, once the movement
 * passes the touch slop, it keeps or releases that claim depending on the direction of the
 * gesture. It never intercepts for itself, because the return value comes from FrameLayout.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Scaled per device, in pixels, from ViewConfiguration.
     */
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Walks up through ancestor views. Returns null if no ViewPager2 is found.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Only the first child is ever checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // The sign of the finger movement is inverted into a scroll direction. A drag right, dx
        // +30, gives -1, so the check asks whether the content can scroll back toward its start. A
        // delta of 0 gives direction 0.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Orientation 0 is ViewPager2's horizontal and 1 its vertical. Without a pager ancestor,
        // nothing is done.
        val orientation = getParentViewPager()?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            // Claims the gesture at once, before its direction is known, so the pager cannot take
            // it early.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - downX
            val dy = e.y - downY
            val isVpHorizontal = orientation == 0

            // Movement along the pager's axis is halved, which favours the perpendicular reading.
            // In a horizontal pager, dx 40 and dy 25 give scaledDx 20 and scaledDy 25, so the
            // gesture counts as vertical.
            val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when a horizontal pager sees mostly vertical movement, or a vertical pager
                // sees mostly horizontal movement.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}

/*
 * A vertical linear layout manager that smooth-scrolls with CenterSmoothScroller and squashes
 * every laid-out child vertically by its distance from the center. Scaling is reapplied after each
 * completed layout and each vertical scroll.
 */
package com.talnenor.universal.widget.picker.wheel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import picker.CenterSmoothScroller
import kotlin.math.abs
import kotlin.math.sin

class SpeedyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    init {
        orientation = VERTICAL
    }

    /**
     * Only the target position is used; the state argument is ignored.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context = recyclerView.context
        val smoothScroller = CenterSmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        scaleChildrenByDistance()
    }

    private fun scaleChildrenByDistance() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val centerY = height / 2
            val childCenterY = (child.top + child.bottom) / 2
            val distanceFromCenter = abs(centerY - childCenterY)

            // Example: a child 785 pixels from center gives an angle near 90 degrees, sin 1, scale
            // near 0; centered gives scale 1, and around 1571 pixels the scale climbs back near 1.
            val maxDistance = 500 * Math.PI
            val angle = distanceFromCenter * 180 / maxDistance
            val scaleFactor = 1f - sin(Math.toRadians(angle)).toFloat()

            child.scaleY = scaleFactor
        }
    }

    /**
     * Scaling runs after super so it uses the children's shifted positions.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val result = super.scrollVerticallyBy(dy, recycler, state)
        scaleChildrenByDistance()
        return result
    }
}

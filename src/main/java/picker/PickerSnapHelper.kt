package picker

import android.content.Context
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the wheel picker so the item nearest the selection band (middleRect, filled by the picker
 * on layout) is centred in it. Before the band is known, the list's vertical centre is used.
 */
class PickerSnapHelper(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val middleRect: RectF
) : LinearSnapHelper() {

    private fun bandCenter(layoutManager: RecyclerView.LayoutManager): Int =
        if (middleRect.height() > 0f) middleRect.centerY().toInt() else layoutManager.height / 2

    private fun childCenter(layoutManager: RecyclerView.LayoutManager, view: View): Int =
        layoutManager.getDecoratedTop(view) + layoutManager.getDecoratedMeasuredHeight(view) / 2

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray = intArrayOf(0, childCenter(layoutManager, targetView) - bandCenter(layoutManager))

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val center = bandCenter(layoutManager)
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(childCenter(layoutManager, child) - center)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }
}

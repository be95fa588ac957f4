/*
 * Adds horizontal offsets around each item of a list with two or more items, taking the outer ends
 * and the gaps between items all from the large divider dimension. Sides are swapped when
 * parent.isRtl() is true.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.universal.R
import app.support.isRtl

class LargeDividerDecoration(view: View) : RecyclerView.ItemDecoration() {
    private val startSpacing = getDimensionSize(view, R.dimen.divider_size_large)
    private val endSpacing = getDimensionSize(view, R.dimen.divider_size_large)
    private val innerSpacing = getDimensionSize(view, R.dimen.divider_size_large)
    /**
     * A resource id of 0 gives a size of 0 instead of a resource lookup.
     */
    private fun getDimensionSize(view: View, dimen: Int) = when (dimen) {
        0 -> 0
        else -> view.resources.getDimensionPixelSize(dimen)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount <= 1) return
        val itemPosition = parent.getChildAdapterPosition(view)
        when (itemPosition) {
            0 -> if (parent.isRtl()) outRect.right = endSpacing else outRect.left = startSpacing
            // The last item gets both the inner gap before it and the end spacing after it, on
            // sides chosen by direction.
            itemCount - 1 -> when {
                parent.isRtl() -> {
                    outRect.right = innerSpacing
                    outRect.left = startSpacing
                }

                else -> {
                    outRect.left = innerSpacing
                    outRect.right = endSpacing
                }
            }

            else -> when {
                parent.isRtl() -> outRect.right = innerSpacing
                else -> outRect.left = innerSpacing
            }
        }
    }
}

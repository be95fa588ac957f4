/*
 * Adds spacing above the first item and below the last, and leaves the offsets of every other item
 * unchanged.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class EdgeSpacingDecoration : ItemDecoration() {
    var spacing: Int = 0

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val lm = parent.layoutManager ?: return
        // The when takes the first matching branch, so in a one-item list position 0 gets only the
        // top spacing.
        when (lm.getPosition(view)) {
            0 -> {
                outRect.top = spacing
            }

            lm.itemCount - 1 -> {
                outRect.bottom = spacing
            }
        }
    }
}

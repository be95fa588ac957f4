/*
 * Gives every item except layout position 0 a bottom offset equal to spacing less the parent's
 * bottom padding and bottom margin; for example, spacing 24, padding 8 and margin 4 leave 12
 * pixels.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * spacing between items
 */
class BottomMarginDecoration(private val spacing: Int) : ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildLayoutPosition(view)
        if (itemPosition == 0) return
        val bottomSpace = spacing - parent.paddingBottom - ((parent.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        outRect.set(0, 0, 0, bottomSpace)
    }
}

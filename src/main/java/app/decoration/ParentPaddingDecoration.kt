/*
 * Offsets each item so that the list's own padding and margin plus the item offsets add up to
 * spacing on every side. Vertical space is split into halves, so two neighbours together make one
 * full spacing gap.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import logging.Logger as Logger2

/**
 * Puts spacings around parent
 */
class ParentPaddingDecoration(private val spacing: Int) : ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildLayoutPosition(view)
        // Each side subtracts the parent's padding and margin on that side, so spacing 16 with
        // padding 4 and no margin gives a side offset of 12.
        val leftSpace = spacing - parent.paddingStart - (parent.layoutParams.let {
            when (it) {
                is MarginLayoutParams -> it.getMarginStart()
                else -> 0
            }
        })
        val rightSpace = spacing - parent.paddingEnd - (parent.layoutParams.let {
            when (it) {
                is MarginLayoutParams -> it.getMarginEnd()
                else -> 0
            }
        })
        val topSpace = spacing - parent.paddingTop - ((parent.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        val bottomSpace = spacing - parent.paddingBottom - ((parent.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        // Only the first item gets the full top space
        val finalTopSpace = when {
            itemPosition > 0 -> topSpace / 2
            else -> topSpace
        }
        // Integer division truncates, so a bottom space of 15 becomes 7.
        val finalBottomSpace = bottomSpace / 2
        if (Logger2.getLogLevel() > 0) {
            Logger2.printLog(null, "leftSpace=${leftSpace}, topSpace=${finalTopSpace}, rightSpace=${rightSpace}, bottomSpace=${finalBottomSpace}")
        }
        // The indexed assignment calls Rect.set(left, top, right, bottom).
        outRect[leftSpace, finalTopSpace, rightSpace] = finalBottomSpace
    }
}

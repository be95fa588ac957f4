/*
 * Draws a divider between consecutive items of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves the gap and onDraw paints into it. The divider comes from the theme's
 * listDivider attribute or from the constructor; when it is null, both methods do nothing. Both
 * skip adapter position 0 and follow the layout manager's orientation, using the drawable's
 * intrinsic height for vertical lists and its intrinsic width for horizontal ones.
 */
package com.talnenor.universal.base.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider item decoration for lists laid out by a LinearLayoutManager.
 */
class DividerItemDecoration : RecyclerView.ItemDecoration {
    var divider: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) {
        // getDrawable returns null when the theme defines no listDivider, which disables the
        // decoration; the attributes are recycled right after reading.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0)
        a.recycle()
    }

    constructor(divider: Drawable?) {
        this.divider = divider
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        divider ?: return
        // Position 0 gets no offset, and neither does a view reporting NO_POSITION (-1), such as
        // one being removed.
        if (parent.getChildAdapterPosition(view) < 1) {
            return
        }
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Only the leading edge is offset, so each divider sits before its item and none
            // follows the last item.
            outRect.top = divider!!.intrinsicHeight
        } else {
            outRect.left = divider!!.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider ?: return
        val orientation = getOrientation(parent)
        val childCount = parent.childCount
        val size: Int
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider!!.intrinsicHeight
            // A vertical divider spans the list's width inside its horizontal padding; a
            // horizontal one spans its height inside its vertical padding.
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else { //horizontal
            size = divider!!.intrinsicWidth
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }
        // Skipping adapter position 0 matches the offsets: no divider is drawn before the first
        // item.
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < 1) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider fills the reserved gap above the child's margin. For example, top
                // 100, topMargin 8 and height 2 give bounds 90 to 92.
                top = child.top - params.topMargin - size
                bottom = top + size
            } else { //horizontal
                // For example, left 50, leftMargin 4 and width 3 give bounds 43 to 46.
                left = child.left - params.leftMargin - size
                right = left + size
            }
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }

    /**
     * Once a divider is set, any layout manager that is not a LinearLayoutManager or a subclass
     * throws here as soon as offsets or drawing need the orientation.
     */
    fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager is LinearLayoutManager) {
            return (parent.layoutManager as LinearLayoutManager).orientation
        } else {
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
    }
}

package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose items take a share of the list's width, so that the next item peeks in
 * at the edge and shows that the row scrolls.
 */
class PeekingLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        peeking(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        peeking(super.generateLayoutParams(lp))

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        peeking(super.generateLayoutParams(c, attrs))

    /** Before the list is measured its width is 0, and the item keeps its own width. */
    private fun peeking(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val space = width - paddingStart - paddingEnd
        if (space > 0) params.width = (space * PEEK_RATIO).toInt()
        return params
    }

    companion object {
        /** The share of the width one item takes; the rest shows the next item. */
        const val PEEK_RATIO = 0.85f
    }
}

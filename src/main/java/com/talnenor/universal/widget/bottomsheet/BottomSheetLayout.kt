package com.talnenor.universal.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A sheet at the bottom of a screen holding one content view (child 0). It is expanded (the whole
 * sheet shown, state 1), collapsed (shown at its own height, state 2) or peeking (only the upper
 * half of the collapsed height shown, state 3). Scrolling the view given to setScrollableView
 * expands it.
 */
class BottomSheetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var state: Int = STATE_COLLAPSED
        private set

    private var onStateChanged: ((Int) -> Unit)? = null

    /** Height of the sheet while collapsed: its laid-out height when not expanded. */
    var collapsedHeight: Int = 0
        private set

    fun setOnStateChangedListener(listener: (Int) -> Unit) {
        onStateChanged = listener
    }

    fun setScrollableView(view: View) {
        view.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY != oldScrollY && state != STATE_EXPANDED) expand()
        }
    }

    fun expand() {
        translationY = 0f
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        changeState(STATE_EXPANDED)
    }

    fun collapse() {
        translationY = 0f
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        changeState(STATE_COLLAPSED)
    }

    fun peek() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        translationY = (collapsedHeight / 2).toFloat()
        changeState(STATE_PEEK)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (state != STATE_EXPANDED) {
            collapsedHeight = bottom - top
            if (state == STATE_PEEK) translationY = (collapsedHeight / 2).toFloat()
        }
    }

    private fun setHeight(height: Int) {
        val params = layoutParams ?: return
        if (params.height != height) {
            params.height = height
            layoutParams = params
        }
    }

    private fun changeState(newState: Int) {
        if (state == newState) return
        state = newState
        onStateChanged?.invoke(newState)
    }

    companion object {
        const val STATE_EXPANDED = 1
        const val STATE_COLLAPSED = 2
        const val STATE_PEEK = 3
    }
}

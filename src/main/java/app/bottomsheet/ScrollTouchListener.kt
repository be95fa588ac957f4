/*
 * Touch listener for a ListView or RecyclerView inside a scrolling parent. While the list is away
 * from its top, it stops the parent from intercepting the gesture. It never consumes events.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollTouchListener(private val parentScrollView: ViewGroup) : View.OnTouchListener {
    private var startY = 0f

    /**
     * Empty lists count as at the top. A RecyclerView must use a LinearLayoutManager, and any
     * other view type throws.
     */
    val View.isAtTop: Boolean
        get() = when (this) {
            is ListView -> childCount == 0 || firstVisiblePosition == 0
            is RecyclerView -> childCount == 0 || (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
            else -> throw IllegalStateException("Not support ${this::class.java.name}")
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.rawY
                if (!v.isAtTop) {
                    parentScrollView.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // Example: the finger goes down at rawY 500 and moves to 540 while the list shows
                // item 3 first. The list, not the parent, scrolls back toward the top.
                if (ev.rawY > startY && !v.isAtTop) {
                    parentScrollView.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }
}

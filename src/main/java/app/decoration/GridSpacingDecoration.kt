/*
 * Spaces grid and linear lists by adding spacing only on the leading side of items that are not
 * first in their column or row, so no gap appears along the outer edges. Grid items find their
 * place by summing span sizes, while linear items use their adapter position. Other layout
 * managers get no offsets.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // GridLayoutManager extends LinearLayoutManager, so its branch must come first or grids
        // would take the linear path.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val l = layoutManager.spanSizeLookup
                val gl = layoutManager
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val absoluteAdapterPosition = layoutParams.absoluteAdapterPosition
                val spanCount = gl.spanCount
                var leftIndex = 0

                // Sums the span sizes of all earlier items to get a flat span index; with
                // spanCount 3 and every span 1, position 4 gives index 4, column 1 and row 1, so
                // it gets both left and top spacing.
                for (i in 0 until absoluteAdapterPosition) {
                    leftIndex += l.getSpanSize(i)
                }

                val column = leftIndex % spanCount
                val row = leftIndex / spanCount
                val leftSpacing: Int
                val rightSpacing: Int
                val topSpacing: Int
                val bottomSpacing: Int

                // The direction comes from the default locale, not from the view or its parent.
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    leftSpacing = 0
                    rightSpacing = if (column == 0) 0 else spacing
                } else {
                    leftSpacing = if (column == 0) 0 else spacing
                    rightSpacing = 0
                }

                topSpacing = if (row == 0) 0 else spacing
                bottomSpacing = 0

                outRect.set(leftSpacing, topSpacing, rightSpacing, bottomSpacing)
            }

            is LinearLayoutManager -> {
                val orientation = layoutManager.orientation
                val position = parent.getChildAdapterPosition(view)

                when (orientation) {
                    LinearLayoutManager.VERTICAL -> {
                        val topSpacing = if (position == 0) 0 else spacing
                        outRect.set(0, topSpacing, 0, 0)
                    }

                    else -> {
                        val startSpacing = if (position == 0) 0 else spacing
                        outRect.set(startSpacing, 0, 0, 0)
                    }
                }
            }
        }
    }
}

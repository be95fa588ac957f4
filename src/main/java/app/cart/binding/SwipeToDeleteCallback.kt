/*
 * Lets users swipe rows of a RecyclerView toward the start edge to delete them, drawing an
 * error-coloured background and a bin icon under the moving row. Only view holders that implement
 * SwipeableViewHolder respond; every other row cannot be swiped and skips the custom drawing. Once
 * a swipe completes, the adapter position goes to onDismiss, and clearView resets the row's
 * elevation and translation so a recycled view starts clean.
 */
package app.cart.binding

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.support.getThemeColor
import com.talnenor.universal.R

/**
 * onDismiss may be null, in which case a swipe is drawn but nothing is reported.
 */
class SwipeToDeleteCallback(
    context: Context,
    private val onDismiss: ((Int) -> Unit)?
) : ItemTouchHelper.Callback() {

    /**
     * One drawable is reused for every frame, with its colour and bounds reset on each draw.
     */
    private val background = ColorDrawable()

    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_bin)
    /**
     * The bin drawable must resolve; the !! here throws during construction if it does not.
     */
    private val iconWidth: Int = deleteIcon!!.intrinsicWidth
    private val iconHeight: Int = deleteIcon!!.intrinsicHeight

    /**
     * The error colour is read from the theme once and reused for every frame.
     */
    private val errorColor = getThemeColor(context, com.razorpay.R.attr.colorError)

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // ACTION_STATE_IDLE is zero, so no drag directions are enabled.
        val dragFlags = ItemTouchHelper.ACTION_STATE_IDLE
        // Rows outside SwipeableViewHolder get no swipe flags, so the helper never starts a swipe
        // on them.
        val swipeFlags = if (viewHolder is SwipeableViewHolder) {
            ItemTouchHelper.START
        } else 0

        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Reports the position at the moment the swipe completes, and the callee removes the item.
        onDismiss?.invoke(viewHolder.absoluteAdapterPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = viewHolder is SwipeableViewHolder

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder !is SwipeableViewHolder) return
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Non-swipeable rows draw nothing here, not even the default translation.
        if (viewHolder !is SwipeableViewHolder) return

        val itemView = viewHolder.itemView
        val itemHeight = itemView.height
        // A negative dX means the row is moving toward the left edge.
        val isSwipingLeft = dX < 0

        background.setColor(errorColor)
        if (isSwipingLeft) {
            // The background fills only the uncovered strip between the row's moving edge and its
            // right side, so it grows as dX becomes more negative.
            background.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        } else {
            background.setBounds(
                itemView.left,
                itemView.top,
                itemView.right + dX.toInt(),
                itemView.bottom
            )
        }
        background.draw(c)

        // The icon is centred vertically, and the same gap is used as its side margin. For a 120px
        // row and a 48px icon, both are 36px; with right at 1080, the icon spans 996 to 1044.
        val iconTop = itemView.top + (itemHeight - iconHeight) / 2
        val iconMargin = (itemHeight - iconHeight) / 2
        val iconLeft = if (isSwipingLeft)
            itemView.right - iconMargin - iconWidth
        else itemView.left + iconMargin
        val iconRight = iconLeft + iconWidth
        val iconBottom = iconTop + iconHeight
        deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        deleteIcon?.draw(c)

        // Drawn last, so the default translation of the row itself is applied after the background
        // and icon are painted under it.
        getDefaultUIUtil().onDraw(
            c, recyclerView,
            viewHolder.itemView, dX, dY, actionState, isCurrentlyActive
        )
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder !is SwipeableViewHolder) return
        val itemView = viewHolder.itemView
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder !is SwipeableViewHolder) return
        val itemView = viewHolder.itemView
        // Restores any elevation saved under the library's tag, then clears the tag so the next
        // swipe starts with no saved value.
        val elevation = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation)
        if (elevation != null) {
            if (elevation is Float) {
                ViewCompat.setElevation(itemView, elevation)
            }
        }
        itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null)
        // Resets the translation so a row that was recycled mid-swipe or snapped back is not drawn
        // offset.
        itemView.translationX = 0f
        itemView.translationY = 0f
    }

    /**
     * A marker interface: any view holder that implements it becomes swipeable, and it needs no
     * members.
     */
    interface SwipeableViewHolder
}

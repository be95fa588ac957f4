package app.home.viewholder

import android.view.View
import app.ui.model.HomeMenuRow

/**
 * Hands a click on a home menu row to the holder's onItemClick with the row and its position.
 */
class MenuItemClickListener(
    private val holder: MenuViewHolder,
    private val row: HomeMenuRow,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onItemClick(row, position)
    }
}

package app.home.viewholder

import android.view.View
import app.ui.model.HotDealRow

/**
 * Hands a click on a hot deal card to the holder's onItemClick with the deal and its position.
 */
class HotDealClickListener(
    private val holder: HotDealViewHolder,
    private val row: HotDealRow,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onItemClick(row, position)
    }
}

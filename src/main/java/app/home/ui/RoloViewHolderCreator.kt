/*
 * Adapts RoloViewHolderFactory to a function from parent view and view type to a ListRow holder,
 * passing both values through unchanged.
 */
package app.home.ui

import android.view.ViewGroup
import app.ui.model.ListRow
import rolo.RoloViewHolderFactory

internal class RoloViewHolderCreator(
    private val factory: RoloViewHolderFactory
) : (ViewGroup, Int) -> RoloViewHolderFactory.BaseRoloHolder<ListRow> {

    override fun invoke(p1: ViewGroup, p2: Int): RoloViewHolderFactory.BaseRoloHolder<ListRow> =
        factory.createViewHolder(p1, p2)
}

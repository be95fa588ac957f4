package app.home.ui

import android.view.ViewGroup
import rolo.RoloViewHolderFactory

internal class RoloViewHolderCreator(
    private val factory: RoloViewHolderFactory
) : (ViewGroup, Int) -> RoloViewHolderFactory.RoloViewHolder {

    /**
     * Forwards the parent and the Int unchanged to the factory's create.
     */
    override fun invoke(p1: ViewGroup, p2: Int): RoloViewHolderFactory.RoloViewHolder =
        factory.create(p1, p2)
}

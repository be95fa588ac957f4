package app.home.ui

import app.support.setGone
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Handles hiding the hot deal carousel section.
 */
class HomeHotDealVisibility(private val fragment: HomeFragment) : (Unit?) -> Unit {

    /**
     * The Unit argument carries no data; any emission hides the section.
     */
    override fun invoke(unit: Unit?): Unit = with(fragment) {
        binding.includeHomeHotDeal.root.setGone()
    }
}

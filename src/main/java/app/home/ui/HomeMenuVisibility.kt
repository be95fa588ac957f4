/*
 * Hides the home menu section when invoked; the Unit? argument carries no data and is ignored.
 */
package app.home.ui

import app.support.setGone
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Handles hiding the menu section.
 */
class HomeMenuVisibility(private val fragment: HomeFragment) : (Unit?) -> Unit {

    override fun invoke(unit: Unit?): Unit = with(fragment) {
        binding.homeMenu.rlHomeMenu.setGone()
    }
}

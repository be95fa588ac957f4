/*
 * Hides the home banner carousel container; the Unit? argument is ignored, so null and Unit behave
 * the same.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.support.setGone

internal class HideHomeCarouselAction(
    private val fragment: HomeFragment
) : (Unit?) -> Unit {

    override fun invoke(p1: Unit?) {
        fragment.binding.homeViewPagerContainer.setGone()
    }
}

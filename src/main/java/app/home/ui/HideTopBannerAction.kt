/*
 * Hides the home top banner image; the Unit? argument is ignored, so null and Unit behave the
 * same.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.support.setGone

internal class HideTopBannerAction(
    private val fragment: HomeFragment
) : (Unit?) -> Unit {

    override fun invoke(p1: Unit?) {
        fragment.binding.imgHomeTopBanner.setGone()
    }
}

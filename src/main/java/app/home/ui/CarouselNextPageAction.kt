package app.home.ui

import androidx.viewpager2.widget.ViewPager2
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action to advance carousel to next banner page.
 */
class CarouselNextPageAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke(): Unit = with(fragment) {
        // Moves one page past whichever page is current when called.
        (binding.homeViewPagerContainer.binding.shimmerView as ViewPager2).currentItem += 1
    }
}

package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action to advance carousel to next banner page.
 */
class CarouselNextPageAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() = with(fragment) {
        // Moves one page past whichever page is current when called.
        binding.carousel.binding.shimmerView.currentItem += 1
    }
}

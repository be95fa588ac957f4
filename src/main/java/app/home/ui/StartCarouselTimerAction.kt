package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.analytics3.RepeatingTimer

internal class StartCarouselTimerAction(private val fragment: HomeFragment) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        val carouselTimer = fragment.carouselTimer
        // Each call starts a new RepeatingTimer and replaces the controller's stored timer reference.
        carouselTimer.timer = RepeatingTimer(carouselTimer).start()
    }
}

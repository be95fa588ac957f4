package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.analytics3.RepeatingTimer

internal class BackgroundTaskStarter(private val fragment: HomeFragment) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        val impressionTracker = fragment.impressionTracker
        // Each call starts a new RepeatingTimer and replaces the tracker's stored timer reference.
        impressionTracker.timer = RepeatingTimer(impressionTracker).start()
    }
}

package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.event.MenuSelectEvent
import app.ui.model.HomeMenuRow

internal class MenuItemNavTracker(private val fragment: HomeFragment) : Function2<HomeMenuRow, Int, Unit> {
    override fun invoke(menuRow: HomeMenuRow, position: Int) {
        // The menu opens on the row before analytics fires; the slot is the position sent
        // as text.
        fragment.coordinator.navigateToMenuWith(menuRow)
        val analyticsHelper = fragment.analyticsHelper
        analyticsHelper.tracker.track(
                MenuSelectEvent(
                        mapOf("event_name" to "home_menu_nav", "menu_value" to menuRow.name, "menu_slot" to position.toString())
                )
        )
    }
}

package checkout

import androidx.navigation.NavDirections
import app.tabs.MainTab
import com.talnenor.universal.feature.trackorder.TrackOrderFragment

/**
 * Track order opens with the home tab selected.
 */
object TrackOrderDestinationProvider : () -> NavDirections {
    override fun invoke(): NavDirections {
        return TrackOrderFragment.createDirections(MainTab.TAB_HOME)
    }
}

/*
 * Supplies a new order tracking argument bundle on each call, tied to the home tab.
 */
package checkout

import android.os.Bundle
import app.tabs.MainTab
import com.talnenor.universal.feature.trackorder.TrackOrderFragment

object TrackOrderDestinationProvider : () -> Bundle {
    override fun invoke(): Bundle {
        return TrackOrderFragment.createBundle(MainTab.TAB_HOME)
    }
}

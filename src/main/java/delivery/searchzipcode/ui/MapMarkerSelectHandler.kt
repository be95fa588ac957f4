/*
 * Moves the fragment's map adapter to the selected located marker, passing true as the second
 * argument of moveTo.
 */
package delivery.searchzipcode.ui

import app.ui.model.Located
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class MapMarkerSelectHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<Located, Unit> {
    override fun invoke(marker: Located) {
        with(fragment.mMapAdapter) {
            moveTo(marker, true)
        }
    }
}

/*
 * On a new location, first peeks the search bottom sheet, then has the map's location controller
 * show that location.
 */
package delivery.searchzipcode.ui

import android.location.Location
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class LocationUpdateHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        with(fragment) {
            with(searchPresenter) {
                bottomSheet.peek()
                mMapAdapter.locationController.showLocation(location)
            }
        }
    }
}

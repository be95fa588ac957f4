/*
 * Marks a nearby store as the map adapter's selected item and then queues a ReplaceMarkersAction
 * on the map state.
 */
package delivery.searchzipcode.ui

import app.map.ReplaceMarkersAction
import app.ui.model.NearbyStore
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class MapSetupHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<NearbyStore, Unit> {
    override fun invoke(store: NearbyStore) {
        with(fragment) {
            // The selected item is set first, so it is already in place when the queued action
            // runs.
            mMapAdapter.selectedItem = store
            val replaceMarker = ReplaceMarkersAction(mMapAdapter)
            mMapAdapter.mapState.enqueue(replaceMarker)
        }
    }
}

package app.localisation3

import app.helpers.toLocation
import app.ui.model.Located
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout

/** Shows [located] (a store, an address) as the map's location. */
fun MapController.updateLocation(located: Located) = updateLocation(located.latLng.toLocation())

/** The sheet's layout, whose state says whether it is expanded, collapsed or peeking. */
val SearchBottomSheet.behavior: BottomSheetLayout get() = bottomSheet


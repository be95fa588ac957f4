package app.map

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Custom adapter that directly interacts with a map so that it only is called when the map has
 * been loaded
 */
abstract class MapAdapter(fragment: SupportMapFragment) {

    val mapState =
        DeferredMapHolder()
    /**
     * requireContext and viewLifecycleOwner throw unless the fragment is attached and its view
     * exists, so construct this only after the view is created.
     */
    val context = fragment.requireContext()
    val lifecycleOwner = fragment.viewLifecycleOwner

    init {
        // Ensure assigned action is only executed after callback
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            callbackFlow<GoogleMap> {
                if (isActive) {
                    // This suspends until getMapAsync delivers the map, then sends that single
                    // map.
                    send(suspendCancellableCoroutine { continuation ->
                        fragment.getMapAsync {
                            continuation.resume(it)
                        }
                    })
                }
                // This keeps the flow open after the send; on cancellation the holder gets null,
                // so a destroyed map is no longer handed out.
                awaitClose { mapState.onMapReady(null) }
            }.collect {
                mapState.onMapReady(it)
            }
        }
    }
}

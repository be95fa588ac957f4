package app.location

import com.google.android.gms.tasks.OnFailureListener
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlinx.coroutines.channels.ProducerScope

/**
 * A location request that fails ends the location flow: the failure is sent as its result and the
 * flow closes. request tells which of the repository's requests it is (0: the location updates).
 */
internal class LocationFailureListener(
    private val scope: ProducerScope<Result<LatLng>>,
    private val request: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        scope.trySend(Result.failure(e))
        scope.close()
    }
}

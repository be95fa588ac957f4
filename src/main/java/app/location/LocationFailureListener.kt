package app.location

import com.google.android.gms.tasks.OnFailureListener
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlinx.coroutines.channels.ProducerScope

/**
 * Ends a location flow (LocationRepositoryImpl) with the location client's failure, e.g. no
 * permission or no location service. [request] says which request failed (0: the updates).
 */
class LocationFailureListener(
    private val scope: ProducerScope<Result<LatLng>>,
    val request: Int,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        scope.trySend(Result.failure(exception))
        scope.close()
    }
}

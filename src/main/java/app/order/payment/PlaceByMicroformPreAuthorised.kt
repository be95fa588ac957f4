/*
 * Records the initiate-purchase analytics event for a pre-authorised microform order, using the
 * pre-authorisation's transaction id.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto

class PlaceByMicroformPreAuthorised(
    private val repository: ReactorOrderRepositoryImpl
) {
    suspend operator fun invoke(preAuthorised: PreAuthoriseDto) {
        return repository.analyticInteractor.trackInitiatePurchase(preAuthorised.transactionId)
    }
}

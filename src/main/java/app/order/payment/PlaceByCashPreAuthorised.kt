/*
 * Records the initiate-purchase event for a pre-authorised cash order with its transaction id
 * through the repository's analyticInteractor.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto

class PlaceByCashPreAuthorised(
    private val repository: ReactorOrderRepositoryImpl
) {

    suspend operator fun invoke(preAuthorised: PreAuthoriseDto) {
        repository.analyticInteractor.trackInitiatePurchase(preAuthorised.transactionId)
    }
}

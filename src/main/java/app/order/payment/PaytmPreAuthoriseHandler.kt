/*
 * Records the initiate-purchase analytics event with the pre-authorisation's transaction id;
 * nothing else is done with the dto.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto

class PaytmPreAuthoriseHandler(
    private val repository: ReactorOrderRepositoryImpl
) {

    suspend operator fun invoke(preAuthoriseDto: PreAuthoriseDto) {
        with(repository) {
            analyticInteractor.trackInitiatePurchase(transactionId = preAuthoriseDto.transactionId)
        }
    }
}

/*
 * Serves saved delivery addresses as a SaveAddressDeliveriesUseCase by returning the repository's
 * observeSaveAddresses flow for any params value. The injected dispatcher provider is reported as
 * its coroutine context.
 */
package app.checkout

import app.checkout2.SaveAddressDeliveriesUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class SaveAddressDeliveryReactor(
    private val reactorCheckoutRepository: CheckoutRepository,
    override val dispatcherProvider: ProviderHolder
) : SaveAddressDeliveriesUseCase {

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<List<SaveAddressDelivery>>> {
        return reactorCheckoutRepository.observeSaveAddresses()
    }
}

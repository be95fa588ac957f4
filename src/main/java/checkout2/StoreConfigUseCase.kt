/*
 * Supplies a country's payment methods scoped to the store held in the order timing state. With a
 * store id, createFlow returns the config repository's flow for that country and store. Without
 * one, it returns a flow that emits a single NullPointerException failure.
 */
package checkout2

import app.config4.ConfigRepository
import app.payment.usecase.CountryPaymentMethodsUseCase
import app.provider.ProviderHolder
import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.payment.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreConfigUseCase(
    private val configRepository: ConfigRepository,
    override val dispatcherProvider: ProviderHolder,
    private val dispositionManager: OrderTimingStore
) : CountryPaymentMethodsUseCase {

    override fun createFlow(params: CountryPaymentMethodsUseCase.Params): Flow<Result<List<PaymentMethod>>> {
        // The id is read once, when createFlow is called, so a store chosen later does not change
        // a flow that was already built.
        val selectedStoreId = dispositionManager.get()?.store?.storeId
        return if (selectedStoreId != null) {
            configRepository.getPaymentMethods(params.countryCode, selectedStoreId)
        }else{
            flow { paymentsSupportByStoreContinuation() }
        }
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}

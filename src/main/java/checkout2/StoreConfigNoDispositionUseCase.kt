/*
 * Supplies a country's payment methods without any store filtering. createFlow asks the config
 * repository for the params' countryCode and returns that flow directly.
 */
package checkout2

import app.config4.ConfigRepository
import app.payment.usecase.PaymentMethodsForCountryUseCase
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.payment.PaymentMethod
import kotlinx.coroutines.flow.Flow

class StoreConfigNoDispositionUseCase(
    private val configRepository: ConfigRepository,
    override val dispatcherProvider: ProviderHolder
) : PaymentMethodsForCountryUseCase {

    override fun createFlow(params: PaymentMethodsForCountryUseCase.Params): Flow<Result<List<PaymentMethod>>> {
        // null takes the place of the store id that StoreConfigUseCase passes when a store is
        // selected.
        return configRepository.getPaymentMethods(params.countryCode, null)
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}

package checkout2

import app.config4.ConfigRepository
import app.payment.usecase.PaymentMethodsForCountryUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

/**
 * Looks up payment methods by country only and never reads a selected store.
 */
class StoreConfigNoDispositionUseCase(
    private val configRepository: ConfigRepository,
    override val dispatcherProvider: ProviderHolder
) : PaymentMethodsForCountryUseCase {

    override fun createFlow(params: CountryCodeParams): Flow<Result<PaymentsSupportByStoreDto?>?> {
        // A null store id means the request is made by country alone.
        return configRepository.getPaymentMethods(params.countryCode, null)
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}

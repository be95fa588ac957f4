/*
 * Passes the country code from the params straight to CheckoutStreamProvider.observe and returns
 * that flow unchanged; getCoroutineContext hands back the injected dispatcherProvider.
 */
package app.account

import account.usecase.GetPhoneCountryUseCase
import app.payment.usecase.CheckoutStreamProvider
import app.provider.ProviderHolder

internal class PaymentUseCaseImpl(
    override val dispatcherProvider: ProviderHolder,
    private val paymentRepository: CheckoutStreamProvider
) : GetPhoneCountryUseCase {

    override fun createFlow(params: GetPhoneCountryUseCase.Params) =
        paymentRepository.observe(params.countryCode)

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}

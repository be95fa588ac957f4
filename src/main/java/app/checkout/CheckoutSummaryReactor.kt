package app.checkout

import app.checkout2.ClearCheckoutUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import iu.g_2
import jt.l_2

/**
 * Serves ClearCheckoutUseCase but draws on observeSummary. Its items carry no data beyond Unit.
 */
class CheckoutSummaryReactor(
    private val reactorCheckoutRepository: CheckoutRepository,
    private val dispatcherProvider: ProviderHolder
) : ClearCheckoutUseCase {

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    override fun createFlow(params: UseCase.Params): g_2<l_2<Unit>> {
        return reactorCheckoutRepository.observeSummary()
    }
}

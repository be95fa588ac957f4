/*
 * Exposes the repository's summary stream as a ClearCheckoutUseCase. The params are ignored, so
 * every flow comes from observeSummary, and its Unit results report only success or failure.
 */
package app.checkout

import app.checkout2.ClearCheckoutUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class CheckoutSummaryReactor(
    private val reactorCheckoutRepository: CheckoutRepository,
    override val dispatcherProvider: ProviderHolder
) : ClearCheckoutUseCase {

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Unit>> {
        return reactorCheckoutRepository.observeSummary()
    }
}

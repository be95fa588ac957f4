/*
 * Adapts the checkout repository to the CheckoutUseCase contract. Every flow it creates comes from
 * the repository's checkout stream, and its coroutine context is the injected dispatcher provider.
 */
package app.checkout

import app.checkout2.CheckoutUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class CheckoutReactor(
    private val reactorCheckoutRepository: CheckoutRepository,
    override val dispatcherProvider: ProviderHolder
) : CheckoutUseCase {

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Checkout>> {
        return reactorCheckoutRepository.observeCheckout()
    }
}

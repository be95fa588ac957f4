/*
 * Supplies the home configuration by passing the repository flow through unchanged, with the
 * injected dispatcher provider as its coroutine context.
 */
package app.home.usecase

import app.content.GetHomeConfigUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase

class HomeConfigUseCase(
    override val dispatcherProvider: ProviderHolder,
    private val homeRepository: HomeRepository,
) : GetHomeConfigUseCase {

    override fun createFlow(params: UseCase.UseCaseCompanion) = homeRepository.getHomeConfig()

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}

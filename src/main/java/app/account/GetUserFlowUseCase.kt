/*
 * Exposes the repository's user flow unchanged, ignoring the params, under the dispatcher provider
 * that getCoroutineContext returns.
 */
package app.account

import account.usecase.UpdateUserUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase

class GetUserFlowUseCase(
    private val userRepository: UserRepository,
    override val dispatcherProvider: ProviderHolder
) : UpdateUserUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: UseCase.UseCaseCompanion) = userRepository.getUser()
}

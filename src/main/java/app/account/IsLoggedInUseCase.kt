/*
 * Emits one success result holding the user store's login state.
 */
package app.account

import account.usecase.LogoutUseCase
import app.provider.ProviderHolder
import app.store.UserStore
import app.usecase.UseCase
import kotlinx.coroutines.flow.flowOf

class IsLoggedInUseCase(
    private val userManager: UserStore,
    override val dispatcherProvider: ProviderHolder
) : LogoutUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    /**
     * isLoggedIn is read when createFlow is called, so each collection replays that same value
     * instead of checking again.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion) = flowOf(Result.success(userManager.isLoggedIn()))
}

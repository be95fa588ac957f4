/*
 * Watches the auth token flow and, whenever a token is present while the user store reports no
 * login, switches to the repository's logout flow; in every other case it emits a single success
 * of true.
 */
package app.account

import account.usecase.ClearSessionUseCase
import app.provider.ProviderHolder
import app.store.AuthTokenSource
import app.store.UserStore
import app.usecase.UseCase
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class AwsVerifyClearLoginSessionIfNeedUseCase(
    private val userManager: UserStore,
    private val tokenManager: AuthTokenSource,
    private val userRepository : UserRepository,
    override val dispatcherProvider: ProviderHolder
) : ClearSessionUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    /**
     * flatMapLatest cancels the flow started for an earlier token value as soon as a new one
     * arrives, so only the latest token's outcome is emitted.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion) = tokenManager.getAuthTokenFlow()
        .flatMapLatest {
            // if token available but user not login -> so clear session
            if (it != null && !userManager.isLoggedIn()) {
                println("###### - clearSessionIfNeed")
                userRepository.logout()
            } else flowOf(Result.success(true))
        }
}

/*
 * Clears stored user and checkout customer data when fetching the user fails for lack of an
 * authorize token, or when the login state reports no user token. A logged-out user gets an
 * immediate failure; otherwise each user result picks, via flatMapLatest, either an immediate
 * result or the mapped login-state flow.
 */
package app.account

import account.usecase.DeleteAccountUseCase
import app.provider.ProviderHolder
import app.store.CheckoutStore
import app.store.UserStore
import app.usecase.UseCase
import auth.usecase.LoginRepository
import com.talnenor.universal.domain.reactor.user.HaveNoAuthorizeTokenException
import com.talnenor.universal.domain.reactor.user.UserNotFoundException
import com.talnenor.universal.domain.reactor.user.UserTokenNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ClearUserDataIfTokenIsExpiredUseCaseImpl(
    private val userManager: UserStore,
    private val userRepository: UserRepository,
    private val loginRepository: LoginRepository,
    private val checkoutManager: CheckoutStore,
    override val dispatcherProvider: ProviderHolder
) : DeleteAccountUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        // Checked once when createFlow is called, not on each collection: a logged-out user gets
        // one UserNotFoundException failure and no repository call.
        if (!userManager.isLoggedIn()) {
            return flow {
                emit(Result.failure(UserNotFoundException()))
            }
        }
        // catch sits before flatMapLatest, so an exception thrown by getUser becomes a failure
        // result that still goes through the checks below.
        return userRepository.getUser().catch { throwable -> emit(Result.failure(throwable)) }.flatMapLatest { userResult ->
            val error = userResult.exceptionOrNull()
            if (error is HaveNoAuthorizeTokenException) {
                userManager.clear()
                checkoutManager.resetCustomer()
                // An error was present here, so userResult.isSuccess is false and the emitted
                // value is success(false).
                flowOf(Result.success(userResult.isSuccess))
            } else {
                loginRepository.getLoginState().map { loginResult ->
                    if (loginResult.exceptionOrNull() is UserTokenNotFoundException){
                        userManager.clear()
                        checkoutManager.resetCustomer()
                    }
                    // Always a success; the wrapped Boolean says whether login state succeeded, so
                    // a UserTokenNotFoundException yields success(false) after the data is
                    // cleared.
                    Result.success(loginResult.isSuccess)
                }
            }
        }
    }
}

/*
 * Turns a SignInOptionResult into one of three Boolean flows from the repository. It runs through
 * the base invoke with the caller's scope and callback, and getCoroutineContext returns the
 * injected dispatcher provider.
 */
package usecase

import app.provider.ProviderHolder as DispatcherProvider
import auth2.SignInOptionUseCase
import auth2.SignInOptionUseCase.SignInOptionResult
import auth2.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PaymentHistoryUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val transactionRepository: UserRepository,
) : SignInOptionUseCase {

    override fun execute(
        scope: CoroutineScope,
        params: SignInOptionResult,
        onResult: (Result<Boolean>) -> Unit
    ) = invoke(scope, params, onResult)


    override fun createFlow(params: SignInOptionResult): Flow<Result<Boolean>> {
        // The when compiles only because these three branches cover every SignInOptionResult.
        // Cancelled asks isGuest, failure asks hasPin, and success asks isLoggedIn.
        return when (params) {
            SignInOptionResult.SignInOptionCancelled -> transactionRepository.isGuest()
            SignInOptionResult.SignInOptionFailure -> transactionRepository.hasPin()
            SignInOptionResult.SignInOptionSuccess -> transactionRepository.isLoggedIn()
        }
    }

    override fun getCoroutineContext(): DispatcherProvider = dispatcherProvider
}

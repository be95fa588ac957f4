/*
 * Runs logout as a chain of three flows: repository logout, then the user status use case, then
 * the sign-in option use case given a success value; only the last one's Boolean results are
 * emitted.
 */
package app.account

import account.usecase.SendOtpUseCase
import account.usecase.UserStatusUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import auth2.SignInOptionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class ReactorLogOutUserUseCaseImpl(
    private val userRepository: UserRepository,
    private val clearUserInfoUserUseCase: UserStatusUseCase,
    private val clearTransactionUseCase: SignInOptionUseCase,
    override val dispatcherProvider: ProviderHolder
) : SendOtpUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> = userRepository.logout()
        .flatMapLatest {
            clearUserInfoUserUseCase.createFlow(UseCase.UseCaseCompanion())
        }
        .flatMapLatest {
            clearTransactionUseCase.createFlow(SignInOptionUseCase.SignInOptionResult.SignInOptionSuccess)
        }
}

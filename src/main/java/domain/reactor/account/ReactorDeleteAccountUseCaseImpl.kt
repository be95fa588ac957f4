package domain.reactor.account

import account.usecase.ClearSessionUseCase
import account.usecase.UserStatusUseCase
import app.account.UserRepository
import app.provider.ProviderHolder
import app.usecase.UseCase
import app.usecase.account.DeleteAccountUseCase
import auth2.SignInOptionUseCase
import auth2.SignInOptionUseCase.SignInOptionResult.SignInOptionSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class ReactorDeleteAccountUseCaseImpl(
    private val userRepository: UserRepository,
    private val clearUserInfoUserUseCase: UserStatusUseCase,
    private val clearTransactionUseCase: SignInOptionUseCase,
    private val clearLoginSessionIfNeed: ClearSessionUseCase,
    override val dispatcherProvider: ProviderHolder,
) : DeleteAccountUseCase {

    /**
     * The injected ProviderHolder is exposed directly as this use case's coroutine context.
     */
    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    /**
     * The steps run in sequence: delete the account, then both clearing flows together, then the
     * session clear.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> =
        userRepository.deleteUser().flatMapConcat { result ->
            combine(
                clearUserInfoUserUseCase.createFlow(UseCase.UseCaseCompanion()),
                clearTransactionUseCase.createFlow(SignInOptionSuccess)
            ) { r1, r2 ->
                // Succeeds only when the deletion and both clearing steps succeeded
                val userResponse = result.getOrNull()
                // getOrNull turns a failed Result into null, so any failure compares unequal to
                // true.
                val uiResponse = r1.getOrNull()
                val transactionResponse = r2.getOrNull()
                Result.success(userResponse == true && uiResponse == true && transactionResponse == true)
            }
        }.flatMapConcat { combined ->
            // This runs once per combined emission, and the returned flow emits this step's
            // results only when the earlier steps succeeded; otherwise it emits the combined result.
            clearLoginSessionIfNeed.createFlow(UseCase.UseCaseCompanion()).map { sessionResult ->
                if (combined.getOrNull() == true) sessionResult else combined
            }
        }

}

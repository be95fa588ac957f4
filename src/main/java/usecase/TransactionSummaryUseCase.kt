/*
 * Returns the user's email as a Result flow taken directly from the repository. The companion
 * parameter is never read. execute hands off to the base invoke, and getCoroutineContext returns
 * the injected dispatcher provider.
 */
package usecase

import app.provider.ProviderHolder as DispatcherProvider
import app.usecase.UseCase
import auth2.EmailValidationUseCase
import auth2.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TransactionSummaryUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val transactionRepository: UserRepository,
) : EmailValidationUseCase {

    override fun execute(
        scope: CoroutineScope,
        params: UseCase.UseCaseCompanion,
        onResult: (Result<String>) -> Unit
    ) = invoke(scope, params, onResult)


    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<String>> {
        return transactionRepository.getUserEmail()
    }

    override fun getCoroutineContext(): DispatcherProvider = dispatcherProvider
}

/*
 * Checks a phone through the repository, using the transactionId from TransactionParams as the
 * key, and returns the Boolean result flow. execute passes the caller's scope and callback to the
 * base invoke, and getCoroutineContext returns the injected dispatcher provider.
 */
package usecase

import app.provider.ProviderHolder as DispatcherProvider
import auth2.TransactionUseCase
import auth2.TransactionUseCase.TransactionParams
import auth2.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TransactionDetailUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val transactionRepository: UserRepository,
) : TransactionUseCase {

    override fun execute(
        scope: CoroutineScope,
        params: TransactionParams,
        onResult: (Result<Boolean>) -> Unit
    ) = invoke(scope, params, onResult)


    override fun createFlow(params: TransactionParams): Flow<Result<Boolean>> {
        return transactionRepository.checkPhone(params.transactionId)
    }

    override fun getCoroutineContext(): DispatcherProvider = dispatcherProvider
}

/*
 * Runs a use case by launching a coroutine that builds a Flow of Result values from the params and
 * collects it, handing each result to onResult. Errors thrown while building or collecting reach
 * onResult as Result.failure, while cancellation is rethrown.
 */
package app.usecase

import app.provider.ProviderHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

interface UseCase<Type, Params> {

    /**
     * The dispatchers a use case runs on. Implementations override either this or
     * dispatcherProvider; each defaults to the other.
     */
    fun getCoroutineContext(): ProviderHolder = dispatcherProvider

    /**
     * If an implementation overrides neither member, these two getters call each other until the
     * stack overflows.
     */
    val dispatcherProvider: ProviderHolder
        get() = getCoroutineContext()

    fun createFlow(params: Params): Flow<Result<Type>>

    operator fun invoke(scope: CoroutineScope, params: Params, onResult: (Result<Type>) -> Unit = {}) {
        scope.launch {
            try {
                withContext(this@UseCase.getCoroutineContext().provider) {
                    createFlow(params)
                }.catch {
                    // Upstream errors become one failure item, so collect ends normally instead of
                    // throwing.
                    emit(Result.failure(it))
                }.flowOn(this@UseCase.getCoroutineContext().provider)
                    .cancellable()
                    .collect { onResult(it) }
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled scope is not reported to onResult as a failure.
                throw e
            } catch (t: Throwable) {
                print("ERROR: ${this@UseCase.javaClass.simpleName} throw $t")
                onResult(Result.failure(t))
            }
        }
    }

    fun execute(scope: CoroutineScope, params: Params, onResult: (Result<Type>) -> Unit = {}) =
        invoke(scope, params, onResult)

    /**
     * The params of a use case that takes none.
     */
    open class UseCaseCompanion

    class None : UseCaseCompanion()
}

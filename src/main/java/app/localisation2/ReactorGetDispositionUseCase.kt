/*
 * Implements DispositionQuery by reading whatever OrderTimingStore holds at the moment the flow is
 * collected. The flow is cold, so each collection reads the store again and emits exactly one
 * Result, success or failure.
 */
package app.localisation2

import app.localisation.query.DispositionQuery
import app.provider.ProviderHolder
import app.store.OrderTimingStore
import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Disposition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReactorGetDispositionUseCase(
    private val dispositionManager: OrderTimingStore,
    override val dispatcherProvider: ProviderHolder
): DispositionQuery {
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Disposition>> = flow {
        val disposition = dispositionManager.get()
        if(disposition != null) {
            emit(Result.success(disposition))
        } else {
            // An empty store becomes a failed Result carrying a NullPointerException rather than
            // an exception thrown from the flow, so collectors must inspect the Result.
            emit(Result.failure(NullPointerException()))
        }
    }
}

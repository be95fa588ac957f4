/*
 * Calls toggle on the flag store when collected and then emits success(true), a constant that only
 * signals the call returned.
 */
package app.inappreview

import app.provider.ProviderHolder
import app.store.FlagStore
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateOrderCountUseCase(override val dispatcherProvider: ProviderHolder, private val inAppReviewManager: FlagStore) : UseCase<Boolean, UseCase.UseCaseCompanion> {
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        return flow {
            // Runs again on every collection, so each collect calls toggle once more.
            inAppReviewManager.toggle()
            emit(Result.success(true))
        }
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}

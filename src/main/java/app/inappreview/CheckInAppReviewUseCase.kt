/*
 * Emits, on collection, one successful Result holding whether the flag store is enabled; params
 * carry nothing it uses, and a throwing store ends the flow with that exception.
 */
package app.inappreview

import app.provider.ProviderHolder
import app.store.FlagStore
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckInAppReviewUseCase(override val dispatcherProvider: ProviderHolder, private val inAppReviewManager: FlagStore) : UseCase<Boolean, UseCase.UseCaseCompanion> {
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        return flow {
            emit(Result.success(inAppReviewManager.isEnabled()))
        }
    }
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}

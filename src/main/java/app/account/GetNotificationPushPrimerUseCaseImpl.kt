/*
 * Reads the stored notification push primer info and emits it as a success, or as a failure
 * holding a NullPointerException when the store returns none.
 */
package app.account

import account.usecase.NotificationPrimerUseCase
import app.provider.ProviderHolder
import app.store.PrimerInfoStore
import app.usecase.UseCase
import com.talnenor.universal.domain.model.NotificationPushPrimerInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNotificationPushPrimerUseCaseImpl(
    private val notificationPushPrimerManager: PrimerInfoStore,
    override val dispatcherProvider: ProviderHolder
) : NotificationPrimerUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<NotificationPushPrimerInfo>> =
        flow {
            // get runs inside the flow builder, so the store is read again on each collection
            // rather than when createFlow is called.
            val r = notificationPushPrimerManager.get()
            if (r == null)
                emit(Result.failure(NullPointerException("Notification push primer not found")))
            else
                emit(Result.success(r))
        }

}

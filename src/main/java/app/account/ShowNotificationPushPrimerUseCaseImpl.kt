/*
 * Stores the caller's notification-permission flag as primer info and reports success through a
 * flow.
 */
package app.account

import account.usecase.NotificationPermissionUseCase
import app.provider.ProviderHolder
import app.store.PrimerInfoStore
import com.talnenor.universal.domain.model.NotificationPushPrimerInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ShowNotificationPushPrimerUseCaseImpl(
    private val notificationPushPrimerManager: PrimerInfoStore,
    override val dispatcherProvider: ProviderHolder
) : NotificationPermissionUseCase {

    /**
     * The flow is cold, so the store is written only when the flow is collected and again on each
     * collection; an exception from setPrimerInfo ends the flow instead of becoming
     * Result.failure.
     */
    override fun createFlow(params: NotificationPermissionUseCase.Param): Flow<Result<Boolean>> = flow {
        notificationPushPrimerManager.setPrimerInfo(NotificationPushPrimerInfo(params.isAskedNotificationPermission))
        emit(Result.success(true))
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}

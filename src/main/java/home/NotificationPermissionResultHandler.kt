package home

import com.talnenor.universal.domain.model.NotificationPushPrimerInfo
import jr.HomeViewModel

/**
 * Shows the push notification primer (unitEventB) when the user has not been asked for the
 * notification permission yet. A failed lookup shows nothing.
 */
class NotificationPermissionResultHandler(private val viewModel: HomeViewModel) :
    Function1<Result<NotificationPushPrimerInfo>, Unit> {
    override fun invoke(outcome: Result<NotificationPushPrimerInfo>) {
        val info = outcome.getOrNull() ?: return
        if (!info.isAskedNotificationPermission) {
            viewModel.unitEventB.value = null
        }
    }
}

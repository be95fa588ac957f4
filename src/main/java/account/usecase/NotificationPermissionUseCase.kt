/*
 * Declares a Boolean use case whose single parameter flag defaults to true.
 */
package account.usecase

import app.usecase.UseCase

interface NotificationPermissionUseCase : UseCase<Boolean, NotificationPermissionUseCase.Param> {
    data class Param(val isAskedNotificationPermission: Boolean = true)
}

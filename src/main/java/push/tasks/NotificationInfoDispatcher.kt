/*
 * Passes the held NotificationInformation to whatever listener the provider has when run executes.
 * If no listener is set, the information is dropped.
 */
package push.tasks

import notification.NotificationInformation
import push.NotificationInformationListenerProvider

class NotificationInfoDispatcher(
    val notificationInformationListenerProvider: NotificationInformationListenerProvider,
    val informationListener: NotificationInformation?
) : Runnable {

    override fun run() {
        val listener = notificationInformationListenerProvider.notificationInformationListener
        listener?.onNotificationInformationReceived(informationListener)
    }

}

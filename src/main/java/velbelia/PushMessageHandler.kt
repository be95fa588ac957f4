package velbelia

import android.content.Context
import com.emarsys.Emarsys
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.messaging.RemoteMessage
import messaging.MessageHandler

/**
 * Message handler for Emarsys push messages.
 * Handles Firebase token updates and push message processing.
 */
class PushMessageHandler(
    val context: Context,
) : MessageHandler {

    override fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean {
        // Nothing is handled while the push SDK instance is not set
        if (Emarsys.getConfig() == null) {
            return false
        }
        // Once the instance is set, Emarsys alone decides whether this handler takes the message.
        return EmarsysFirebaseMessagingServiceUtils.handleMessage(context, remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        // The token event is logged before the instance check, so it appears even when forwarding
        // is skipped.
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.d("Emarsys - newToken")
        }

        // The token is only forwarded while the push SDK instance is set
        if (Emarsys.getConfig() == null) {
            return
        }

        Emarsys.getPush().setPushToken(newToken, null)
    }
}

package velbelia

import android.content.Context
import app.helpers.AppHelpers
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
        if (a9.a_2.a_3.b == null) {
            return false
        }
        // Once the instance is set, AppHelpers.handleFirebaseMessage alone decides whether this
        // handler takes the message.
        return AppHelpers.handleFirebaseMessage(context, remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        // The token event is logged before the instance check, so it appears even when forwarding
        // is skipped.
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.d("Emarsys - newToken")
        }

        // The token is only forwarded while the push SDK instance is set
        if (a9.a_2.a_3.b == null) {
            return
        }

        o6.b_2.a().a(newToken, null)
    }
}

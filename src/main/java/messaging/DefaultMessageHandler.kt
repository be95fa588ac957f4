package messaging

import com.google.firebase.messaging.RemoteMessage

/**
 * Default [MessageHandler] that handles no messages and ignores new tokens.
 */
internal class DefaultMessageHandler: MessageHandler {
    /**
     * Always false, so no incoming message is ever handled here.
     */
    override fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean = false
    /**
     * New tokens are dropped; nothing is stored or forwarded.
     */
    override fun onNewToken(newToken: String) {}
}

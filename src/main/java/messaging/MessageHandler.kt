/*
 * Lets a handler claim incoming push messages and receive refreshed push tokens.
 */
package messaging

import com.google.firebase.messaging.RemoteMessage

interface MessageHandler {
    fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean
    fun onNewToken(newToken: String)
}

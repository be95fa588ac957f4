/*
 * Routes Firebase push messages and token refreshes to the MoEngage helpers. shouldHandleMessage
 * gets the shared parser and, if it recognises the payload as MoEngage's, hands the payload on and
 * claims the message. onNewToken logs only when a logger is registered, then passes the token on.
 * Both paths create the MoEFireBaseHelper singleton on demand, using a double-checked lock on its
 * class.
 */
package messaging2

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import logging.Logger as Logger2
import messaging.MessageHandler

class PushMessageHandler(
        private val context: Context
) : MessageHandler {

    override fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean {

        // Lazily creates the shared parser instance
        val moeDataParser = MoEPushHelper.instance ?: synchronized(MoEPushHelper::class.java) {
            // The second check inside the lock keeps an instance built by a concurrent thread from
            // being replaced.
            val instance = MoEPushHelper.instance ?: MoEPushHelper()
            MoEPushHelper.instance = instance
            instance
        }
        // Only when the payload is MoEngage's is it forwarded and claimed with true; otherwise false
        // is returned and nothing is forwarded.
        if (moeDataParser.isFromMoEngagePlatform(remoteMessage.data)) {
            if (MoEFireBaseHelper.instance == null) {
                synchronized(MoEFireBaseHelper::class.java) {
                    // The inner check stops two threads that both passed the outer check from each
                    // building a helper.
                    if (MoEFireBaseHelper.instance == null) {
                        MoEFireBaseHelper.instance = MoEFireBaseHelper()
                    }
                }
            }
            // The non-null assertion relies on the block above assigning the helper whenever it
            // was null.
            MoEFireBaseHelper.instance!!.passPushPayload(context, remoteMessage.data)
            return true
        }

        return false
    }

    override fun onNewToken(newToken: String) {

        // With no registered loggers, the log call is skipped.
        if (Logger2.loggerCount() > 0) {
            Logger2.log("Moengage - newToken received")
        }

        if (MoEFireBaseHelper.instance == null) {
            synchronized(MoEFireBaseHelper::class.java) {
                if (MoEFireBaseHelper.instance == null) {
                    MoEFireBaseHelper.instance = MoEFireBaseHelper()
                }
            }
        }
        val messageManager = MoEFireBaseHelper.instance!!
        messageManager.passPushToken(context, newToken)
    }
}

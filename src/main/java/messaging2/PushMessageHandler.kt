package messaging2

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import logging.Logger as Logger2
import messaging.MessageHandler

class PushMessageHandler(
        private val context: Context
) : MessageHandler {

    override fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean {

        // Lazily creates the shared parser instance
        val moeDataParser = oh.a_2.b ?: synchronized(oh.a_2::class.java) {
            val instance = oh.a_2.b ?: oh.a_2()
            oh.a_2.b = instance
            instance
        }
        // Only when b accepts the payload is it forwarded and claimed with true; otherwise false
        // is returned and nothing is forwarded.
        if (moeDataParser.b(remoteMessage.data)) {
            // Same double-checked creation: the outer check skips locking once set, the inner one
            // stops a second construction.
            if (MoEFireBaseHelper.b == null) {
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.b == null) {
                        MoEFireBaseHelper.b = MoEFireBaseHelper()
                    }
                }
            }
            // The !! relies on the block just above having set the instance.
            MoEFireBaseHelper.b!!.a(context, remoteMessage.data)
            return true
        }

        return false
    }

    override fun onNewToken(newToken: String) {

        // The message is logged only when at least one logger is registered.
        if (Logger2.loggerCount() > 0) {
            Logger2.log("Moengage - newToken received")
        }

        if (MoEFireBaseHelper.b == null) {
            synchronized(MoEFireBaseHelper::class.java) {
                if (MoEFireBaseHelper.b == null) {
                    MoEFireBaseHelper.b = MoEFireBaseHelper()
                }
            }
        }
        val messageManager = MoEFireBaseHelper.b!!
        messageManager.b(context, newToken)
    }
}

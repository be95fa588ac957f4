package app.web

import android.os.Bundle
import android.os.Handler
import android.os.Message

/**
 * Receives the messages that a started activity (FakeActivity) sends back through the Messenger
 * of its intent, and hands the bundle they carry under "extra_messenger_data" to [callback].
 */
class WebStateHandler(private val callback: WebStateCallback) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // A message without the bundle still reaches the callback, as a null state.
        @Suppress("DEPRECATION")
        val state = msg.data?.getParcelable<Bundle>("extra_messenger_data")
        callback.onState(state)
        return true
    }
}

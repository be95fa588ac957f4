/*
 * Base activity that reports one result or error through a Messenger taken from its launching
 * intent, then finishes. onCreate stores the messenger, and each finish method sends its reply
 * before finish. onDestroy drops the messenger, so later replies are skipped.
 */
package com.talnenor.universal.common.base

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf as bundle
import logging.Logger as Logger2

abstract class FakeActivity : AppCompatActivity() {
    private var replyMessenger: Messenger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replyMessenger = intent.getParcelableExtra("extra_messenger")
        if (Logger2.loggerCount() > 0) {
            Logger2.d("TAG - messenger: $replyMessenger")
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        replyMessenger = null
    }

    fun finishWithResult(data: Bundle) {
        sendReply(data)
        finish()
    }

    fun finishWithError(throwable: Throwable) {
        // The throwable is carried as a Serializable value under extra_exception.
        sendReply(bundle("extra_exception" to throwable))
        finish()
    }

    fun sendReply(data: Bundle) {
        // If there is no messenger, the reply is skipped without notice; a failed send is only
        // printed, and finishing goes on.
        val messenger = replyMessenger ?: return
        val message = Message.obtain()
        // The caller's Bundle is nested under extra_messenger_data rather than becoming the
        // message data itself.
        message.data = Bundle().apply { putParcelable("extra_messenger_data", data) }
        try {
            messenger.send(message)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/*
 * Wraps the Play services SMS Retriever. startListening registers a broadcast receiver, keeps the
 * listener and starts the retriever, whose start result goes to onRetrieverStarted or onCancelled.
 * On a successful broadcast the receiver takes the first six-digit run from the message, passes it
 * on and unregisters itself. On timeout it only notifies the listener. stopListening releases the
 * receiver and listener, and it may be called more than once.
 */
package com.talnenor.universal.feature.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class AutoDetectOTP(private val context: Context) {

    interface SmsCodeListener {
        fun onRetrieverStarted()
        fun onCodeReceived(code: String?)
        fun onCancelled()
        fun onTimeout()
    }

    /**
     * Cleared by stopListening, so no callback reaches a listener after that call.
     */
    private var listener: SmsCodeListener? = null
    private var receiver: BroadcastReceiver? = null

    fun startListening(listener: SmsCodeListener) {
        // The receiver is registered before the retriever starts, so it is already in place when a
        // broadcast arrives.
        registerReceiver()
        this.listener = listener
        SmsRetriever.getClient(context)
            .startSmsRetriever()
            .addOnSuccessListener {
                listener.onRetrieverStarted()
            }
            .addOnFailureListener {
                listener.onCancelled()

            }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    // With no extras or no status, the when below matches nothing and the
                    // broadcast is ignored; status codes other than these two are ignored as well.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                            // First six-digit run in the message
                            val code = if (message.isNullOrBlank()) {
                                null
                            } else {
                                Regex("(|^)\\d{6}").find(message)?.value
                            }
                            // The listener is called before stopListening, because stopListening
                            // sets listener to null.
                            listener?.onCodeReceived(code)
                            stopListening()
                        }
                        // On timeout the receiver stays registered until stopListening is called
                        // from outside.
                        CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
                    }
                }
            }
        }
        // The flags argument exists from API 33 (TIRAMISU). In both branches SEND_PERMISSION
        // limits delivery to senders that hold that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                receiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    fun stopListening() {
        // An unregister failure, for example a receiver already removed, is printed and swallowed;
        // the finally block clears both fields whatever happens.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            listener = null
            receiver = null
        }

    }
}

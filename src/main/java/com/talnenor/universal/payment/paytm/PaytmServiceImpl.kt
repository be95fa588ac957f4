/*
 * Turns the callback-driven payment screen into a Flow: each collection starts PaytmActivity with
 * the params and a Messenger whose main-looper Handler forwards replies to a ResultCallback bound
 * to this flow's producer. The flow stays open until that callback closes it with a result or an
 * error.
 */
package com.talnenor.universal.payment.paytm

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import app.web.WebStateHandler as HandlerCallback
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger as Logger2
import paytm.callback.PaytmPaymentUseCase

class PaytmServiceImpl(private val context: Context) : PaytmPaymentUseCase {

    override fun processPayment(params: PaytmParams): Flow<PaytmResult> = callbackFlow {
        val callback = ResultCallback(this, this@PaytmServiceImpl)
        // Checking for installed trees first means params are only formatted into a log string
        // when something will record it.
        if (Logger2.treeCount() > 0) {
            Logger2.d("TAG - $params")
        }
        // Launch the payment screen; results come back through the messenger
        val intent = Intent(context, PaytmActivity::class.java)
        intent.putExtra(
            "extra_messenger",
            Messenger(
                Handler(
                    Looper.getMainLooper(),
                    HandlerCallback(callback)
                )
            )
        )
        intent.putExtra("extra_params", params)
        // NEW_TASK is required to start an activity from a Context that may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // callbackFlow throws if its block returns without awaitClose, so this suspends until
        // ResultCallback closes the producer.
        awaitClose()
    }
}

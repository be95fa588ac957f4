/*
 * Starts a web payment and exposes its outcome as a Flow. Each collection of pay launches
 * WebPayActivity in a new task and hands it a Messenger. The Messenger's main-looper Handler
 * passes incoming bundles to the local WebStateCallback through WebStateHandler. The flow emits at
 * most one OnlinePaymentResult and then completes, or it fails with a Throwable sent back in the
 * bundle.
 */
package com.talnenor.universal.payment.webpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import logging.Logger
import app.web.WebStateCallback
import app.web.WebStateHandler as WebStateHandlerCallback
import webclient.PriceProvider

internal class WebPayServiceImpl(private val context: Context) : PriceProvider {

    override fun pay(params: WebPayParams): Flow<OnlinePaymentResult> = callbackFlow {

        val callback = object : WebStateCallback {
            override fun onState(bundle: Bundle?) {

                if (Logger.treeCount() > 0) {
                    Logger.debug("TAG - OnResult: $bundle")
                }

                // An exception takes precedence over any result in the same bundle and closes the
                // flow with it, so the collector receives it as a thrown error.
                val exception = bundle?.getSerializable("extra_exception") as? Throwable
                if (exception != null) {
                    close(exception)
                    return
                }

                // A bundle with neither key is ignored and leaves the flow open for later bundles.
                val result = bundle?.getParcelable<OnlinePaymentResult>("extra_web_pay_result")
                if (result != null) {
                    // After the flow is cancelled nothing is sent. close then completes the flow
                    // after the single result.
                    if (isActive) {
                        trySend(result)
                    }
                    close()
                }
            }
        }

        if (Logger.treeCount() > 0) {
            Logger.debug("TAG - ${params.url}")
        }

        val intent = Intent(context, WebPayActivity::class.java).apply {
            // A Messenger can travel in an Intent, and its Handler on the main looper makes
            // onState run on the main thread.
            putExtra("extra_messenger", Messenger(Handler(Looper.getMainLooper(), WebStateHandlerCallback(callback))))
            putExtra("extra_params", params)
            // The new-task flag lets startActivity work when context is not an Activity, for
            // example the application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)

        // Suspends until close is called from the callback or the collector cancels, which keeps
        // the flow alive while the activity is shown.
        awaitClose()
    }

}

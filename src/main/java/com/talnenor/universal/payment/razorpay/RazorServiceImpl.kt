/*
 * Exposes a single Razorpay payment as a Flow that emits at most one RazorPayResult. createPayment
 * starts RazorPayActivity with the params and a Messenger. That Messenger's handler runs on the
 * main looper and passes result bundles to the callback through WebStateHandler. The callback then
 * completes the flow with a result, or closes it with an exception. awaitClose keeps the producer
 * suspended until that happens.
 */
package com.talnenor.universal.payment.razorpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import logging.Logger as Logger2
import app.payment.PaymentException
import app.razorpay.RazorPayRepository
import app.razorpay.RazorPayResult
import app.web.WebStateCallback
import app.web.WebStateHandler
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive

class RazorServiceImpl(private val context: Context): RazorPayRepository {
    override fun createPayment(params: RazorParams): Flow<RazorPayResult> {
        return callbackFlow {
            val payResultCallback = object : WebStateCallback{
                override fun onState(bundle: Bundle?) {
                    if (Logger2.getLogLevel() > 0){
                        Logger2.debug("TAG - OnResult: $bundle")
                    }
                    (bundle?.getSerializable("extra_exception") as? Throwable)?.let{
                        close(it)
                        return
                    }
                    val rzPaymentId = bundle?.getString("extra_rz_payment_id")
                    val signature = bundle?.getString("extra_signature")
                    val orderId = bundle?.getString("extra_order_id")
                    // The checks run in the order payment id, signature, order id. The first
                    // missing value closes the flow with a PaymentException that names it.
                    if (rzPaymentId == null){
                        val pex = PaymentException("RzPaymentId must be not null")
                        close(pex)
                        return
                    }
                    if (signature == null){
                        val pex = PaymentException("Signature must be not null")
                        close(pex)
                        return
                    }
                    if (orderId == null){
                        val pex = PaymentException("OrderId must be not null")
                        close(pex)
                        return
                    }
                    // state is taken from the request params, not from the bundle. The close()
                    // that follows completes the flow normally after the single emission.
                    if (isActive) {
                        trySend(RazorPayResult(
                            state = params.state,
                            rzPayId = rzPaymentId,
                            signature = signature,
                            orderId = orderId,
                        ))
                    }
                    close()

                }
            }
            val intent = Intent(context, RazorPayActivity::class.java).apply {
                putExtra("extra_messenger", Messenger(Handler(Looper.getMainLooper(), WebStateHandler(payResultCallback))))
                // The key must match the one RazorPayActivity reads in onCreate.
                putExtra("extra_params", params)
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            // Keeps the flow open until the result callback closes the channel.
            awaitClose()
        }

    }
}

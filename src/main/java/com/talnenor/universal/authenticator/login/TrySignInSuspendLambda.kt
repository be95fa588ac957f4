/*
 * Bridges the activity-based social login into a coroutine producer of LoginState. trySignIn
 * starts AwsSocialLoginActivity in a new task. It passes the login method and a Messenger built on
 * a main-looper Handler that wraps SignInResultCallback, then suspends in awaitClose. Each branch
 * of the callback closes the producer, which ends that suspension. It closes with the exception
 * from "extra_exception", or after sending Authenticated when "extra_is_success" is true, or
 * plainly otherwise.
 */
package com.talnenor.universal.authenticator.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import app.auth.AuthMethod
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import logging.Logger
import auth.login.model.LoginState
import app.web.WebStateCallback
import app.web.WebStateHandler as WebStateHandlerCallback

/**
 * Starts [AwsSocialLoginActivity] for the given login type and suspends
 * until the producer is closed by the login result.
 */
internal suspend fun ProducerScope<LoginState>.trySignIn(
    context: Context,
    authType: AuthMethod
) {
    val callback = SignInResultCallback(this)
    val loginIntent = Intent(context, AwsSocialLoginActivity::class.java).also { intent ->
        intent.putExtra(
            "extra_messenger",
            Messenger(Handler(Looper.getMainLooper(), WebStateHandlerCallback(callback)))
        )
        intent.putExtra("extra_params", authType)
        // The context may not be an Activity, and starting an activity from a non-activity context
        // without this flag throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(loginIntent)
    // Returns once the callback closes the producer, or when the collecting scope is cancelled.
    awaitClose()
}

private class SignInResultCallback(private val producer: ProducerScope<LoginState>) :
    WebStateCallback {

    override fun onState(bundle: Bundle?) {
        if (Logger.loggerCount() > 0) {
            Logger.debug("TAG - OnResult: $bundle")
        }
        // The exception check comes first, so a bundle carrying both an exception and the success
        // flag is treated as an error.
        val throwable = bundle?.getSerializable("extra_exception") as? Throwable
        when {
            throwable != null -> {
                // Close producer due to error.
                producer.close(throwable)
            }
            // Comparing with == true also covers a null bundle or a missing key, both of which
            // fall through to the last branch.
            bundle?.getSerializable("extra_is_success") == true -> {
                // Skips the send if the scope is already cancelled; trySend does not suspend, so
                // it can run inside the handler's callback.
                if (producer.isActive) {
                    producer.trySend(LoginState.Authenticated())
                }
                producer.close()
            }
            else -> {
                // A null bundle or one with neither key ends the flow without emitting any
                // LoginState.
                producer.close()
            }
        }
    }
}

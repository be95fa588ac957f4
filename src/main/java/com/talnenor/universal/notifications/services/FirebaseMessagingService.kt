/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and writes debug logs
 * when a logger output is attached. It then forwards both messages and tokens to the Koin-injected
 * MessageHandler.
 */
package com.talnenor.universal.notifications.services

import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import messaging.MessageHandler
import org.koin.android.ext.android.inject

open class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Koin resolves this on first use, so a missing binding only fails when a message or token
     * arrives.
     */
    private val handler: MessageHandler by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (Logger.outputCount() > 0) Logger.debug("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            if (Logger.outputCount() > 0) Logger.debug("Message data payload: ${remoteMessage.data}")

        }

        // The handler gets every message, whether or not it has a data payload, and its return
        // value is discarded.
        handler.shouldHandleMessage(remoteMessage)
    }


    /**
     * Called if the FCM registration token is updated.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        if (Logger.outputCount() > 0) Logger.debug("NewToken: $newToken")

        handler.onNewToken(newToken)
    }
}

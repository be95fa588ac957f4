/*
 * Records whether notification permission has already been asked for.
 */
package com.talnenor.universal.domain.model

data class NotificationPushPrimerInfo(
    val isAskedNotificationPermission: Boolean
)

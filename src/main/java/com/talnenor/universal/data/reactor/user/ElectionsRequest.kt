/*
 * Holds five yes/no flags. Any flag not passed to the constructor defaults to false.
 */
package com.talnenor.universal.data.reactor.user

data class ElectionsRequest(
    val marketingSMS: Boolean = false,
    val marketingEmail: Boolean = false,
    val marketingNotifications: Boolean = false,
    val privacyPolicy: Boolean = false,
    val termsOfService: Boolean = false
)

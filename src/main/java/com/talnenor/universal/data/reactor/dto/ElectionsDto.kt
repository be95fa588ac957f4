/*
 * Holds five consent flags for marketing channels and policies, each false when not passed.
 */
package com.talnenor.universal.data.reactor.dto

data class ElectionsDto(
    val marketingSMS: Boolean = false,
    val marketingEmail: Boolean = false,
    val marketingNotifications: Boolean = false,
    val privacyPolicy: Boolean = false,
    val termsOfService: Boolean = false,
)

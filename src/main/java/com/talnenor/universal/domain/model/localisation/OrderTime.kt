package com.talnenor.universal.domain.model.localisation

/**
 * OrderTime for when the order will be processed
 *
 * @param time time in milliseconds
 * @param timeZoneId for e.g. Australia/Sydney
 */
data class OrderTime(
    val time: Long,
    val timeZoneId: String,
)

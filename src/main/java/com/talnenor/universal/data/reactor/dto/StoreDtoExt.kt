package com.talnenor.universal.data.reactor.dto

import java.util.TimeZone

/**
 * An unrecognised zone ID silently yields GMT instead of throwing an error.
 */
fun StoreDto.timeZone(): TimeZone = TimeZone.getTimeZone(timezone)

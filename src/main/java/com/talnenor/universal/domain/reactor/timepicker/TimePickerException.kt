/*
 * Provides an open base that the end, start, interval, prep and advanced-time failures extend.
 */
package com.talnenor.universal.domain.reactor.timepicker

import com.talnenor.universal.domain.exception.Failure

open class TimePickerException: Failure.BusinessFailure()

/*
 * Declares a field-less time-picker failure, catchable through the `TimePickerException` base.
 */
package com.talnenor.universal.domain.reactor.timepicker

class StartTimePickerException: TimePickerException()

/*
 * Models opening times as a sealed hierarchy whose Advanced case pairs an id and time zone with
 * mutable hours.
 */
package com.talnenor.universal.domain.model

import java.util.TimeZone

sealed class OpeningTime {

    open class Advanced(
        val id: Long,
        val timeZone: TimeZone,
        var hours: MutableList<Hour>
    ) : OpeningTime() {

        companion object {
            /**
             * Exposes empty to Java as a static field; it uses the default time zone.
             */
            @JvmField
            val empty: Advanced = Advanced(id = 0, timeZone = TimeZone.getDefault(), hours = arrayListOf())
        }

        data class Hour(val time: Long, val minutes: MutableList<Long>)
    }
}

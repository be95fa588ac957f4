package analytics2

import android.os.Bundle
import app.event.AnalyticsEvent
import java.math.BigDecimal

/**
 * Firebase's converter: the event name is the payload's event_name made fit for Firebase (letters,
 * digits and underscores, starting with a letter, at most 40 characters); the bundle holds every
 * non-null payload entry except event_name, numbers as Long or Double, lists of maps (the items)
 * as arrays of bundles, anything else as text.
 */
class EventBundleMapper : AnalyticsConverter {

    override fun toEventName(event: AnalyticsEvent): String? {
        val raw = event.eventName?.trim() ?: return null
        val name = raw.replace(Regex("[^A-Za-z0-9_]"), "_").take(MAX_NAME_LENGTH)
        if (name.isEmpty() || !name.first().isLetter()) return null
        return name
    }

    override fun toBundle(event: AnalyticsEvent): Bundle? {
        if (toEventName(event) == null) return null
        return toBundle(event.data.filterKeys { it != "event_name" })
    }

    private fun toBundle(map: Map<*, *>): Bundle = Bundle().apply {
        map.forEach { (key, value) ->
            val name = key?.toString() ?: return@forEach
            when (value) {
                null -> Unit
                is String -> putString(name, value.take(MAX_VALUE_LENGTH))
                is Int -> putLong(name, value.toLong())
                is Long -> putLong(name, value)
                is Short -> putLong(name, value.toLong())
                is Double -> putDouble(name, value)
                is Float -> putDouble(name, value.toDouble())
                is BigDecimal -> putDouble(name, value.toDouble())
                is Number -> putDouble(name, value.toDouble())
                is Boolean -> putString(name, value.toString())
                is Map<*, *> -> putBundle(name, toBundle(value))
                is List<*> -> {
                    if (value.all { it is Map<*, *> }) {
                        putParcelableArray(name, value.map { toBundle(it as Map<*, *>) }.toTypedArray())
                    } else {
                        putString(name, value.joinToString(",").take(MAX_VALUE_LENGTH))
                    }
                }
                else -> putString(name, value.toString().take(MAX_VALUE_LENGTH))
            }
        }
    }

    private companion object {
        const val MAX_NAME_LENGTH = 40
        const val MAX_VALUE_LENGTH = 100
    }
}

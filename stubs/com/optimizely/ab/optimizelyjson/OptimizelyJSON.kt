// Stand-in for the Optimizely Android SDK (com.optimizely.ab), which no registry serves, for this port.
// No datafile is downloaded and no event is sent: flags come from the in-memory OptimizelyDatafile,
// and tracked events are kept there, where code (tests) can read them back.
package com.optimizely.ab.optimizelyjson

import com.optimizely.ab.config.parser.JsonParseException

/** The variables of a flag's variation. */
class OptimizelyJSON(private val map: Map<String, Any?>) {

    fun toMap(): Map<String, Any?> = map

    /**
     * The variable [jsonKey] (the whole map for null) as [clazz]; numbers convert between their
     * types, anything else that is not a [clazz] fails with JsonParseException.
     */
    @Throws(JsonParseException::class)
    fun <T> getValue(jsonKey: String?, clazz: Class<T>): T? {
        val value: Any? = if (jsonKey == null) map else map[jsonKey]
        if (value == null) return null
        val boxed = when (clazz) {
            java.lang.Integer.TYPE -> Integer::class.java
            java.lang.Long.TYPE -> java.lang.Long::class.java
            java.lang.Double.TYPE -> java.lang.Double::class.java
            java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
            else -> clazz
        }
        if (boxed.isInstance(value)) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        if (value is Number) {
            val converted: Any? = when (boxed) {
                Integer::class.java -> value.toInt()
                java.lang.Long::class.java -> value.toLong()
                java.lang.Double::class.java -> value.toDouble()
                java.lang.Float::class.java -> value.toFloat()
                else -> null
            }
            if (converted != null) {
                @Suppress("UNCHECKED_CAST")
                return converted as T
            }
        }
        throw JsonParseException("Value of '$jsonKey' is not a ${clazz.simpleName}: $value")
    }

    override fun toString(): String = map.toString()
}

// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// An event's attributes, as the app fills them in (put) before tracking the event; kept in order
// of insertion, in memory, so they can be read back.
package com.moengage.core

class Properties {
    private val attributes = LinkedHashMap<String, Any>()

    /** Sets [key] to [value], replacing an earlier value of that key. */
    fun put(key: String, value: Any): Properties {
        attributes[key] = value
        return this
    }

    operator fun get(key: String): Any? = attributes[key]

    /** The attributes set so far, in the order they were first put. */
    val payload: Map<String, Any>
        get() = LinkedHashMap(attributes)

    override fun toString(): String = "Properties($attributes)"
}

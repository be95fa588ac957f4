/*
 * Turns a JSON array into a set of its non-blank strings, optionally uppercased; a null array
 * gives an empty set.
 */
package app.utils

import org.json.JSONArray
import logging.Logger as Logger2

internal fun jsonArrayToStringSet(keys: JSONArray?, uppercase: Boolean): Set<String> {
    val mutableSet = hashSetOf<String>()
    if (keys == null) {
        return mutableSet
    }
    try {
        for (i in 0 until keys.length()) {
            var value = keys.getString(i)
            if (uppercase) {
                value = value.uppercase()
            }
            if (!value.isNullOrBlank()) {
                mutableSet.add(value)
            }
        }
    } catch (e: Exception) {
        Logger2.error(e, "Core_ApiUtils jsonArrayToStringSet() : ")
    }
    return mutableSet
}

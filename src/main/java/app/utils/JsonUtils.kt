/*
 * Removes JSON null entries from JSON trees, and drops nested objects or arrays that are empty
 * after cleaning; cleanJsonArray and cleanJsonObject call each other to handle nesting at any
 * depth. The file also fetches package info with activities on old and new API levels, and
 * pretty-prints objects.
 */
package app.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject

/**
 * Removing `null` values in the json array
 */
fun cleanJsonArray(input: JSONArray): JSONArray {
    val output = JSONArray()
    val len: Int = input.length()
    for (i in 0 until len) {
        if (!input.isNull(i)) {
            val value: Any = input.get(i)
            when {
                value is JSONArray -> {
                    val v = cleanJsonArray(input.get(i) as JSONArray)
                    // For example, [1, null, [null], {}] becomes [1], because the inner array and
                    // the object are both empty after cleaning.
                    if (v.length() > 0) output.put(v)
                }
                value is JSONObject -> {
                    val v = cleanJsonObject(input.get(i) as JSONObject)
                    if (v.length() > 0) output.put(v)
                }
                else -> output.put(input.get(i))
            }
        }
    }
    return output
}

fun cleanJsonObject(jsonObject: JSONObject): JSONObject {
    val converted = JSONObject()
    jsonObject.keys().forEach { key ->
        when (val value: Any? = jsonObject.opt(key)) {
            // A JSON null value is skipped, so its key is left out of the result entirely.
            null, JSONObject.NULL -> {}
            is JSONObject -> {
                cleanJsonObject(value).also { child -> if (child.length() != 0) converted.put(key, child) }
            }
            is JSONArray -> {
                cleanJsonArray(value).also { child -> if (child.length() > 0) converted.put(key, child) }
            }
            else -> converted.put(key, value)
        }
    }
    return converted
}

fun getPackageInfo(manager: PackageManager, pkgName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From TIRAMISU on, flags are passed as PackageInfoFlags, and earlier levels use the int
        // overload; an unknown package makes either call throw NameNotFoundException.
        manager.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
    } else {
        manager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
    }

fun JSONObject.toPrettyString() : String{
    // Indents each nested level by four spaces.
    return this.toString(4)
}

/**
 * The string under name, or null when the key is absent or holds JSON null.
 */
fun JSONObject.optStringOrNull(name: String): String? =
    if (isNull(name)) null else optString(name)

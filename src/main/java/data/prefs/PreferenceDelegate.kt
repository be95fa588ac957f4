package data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/**
 * This generic property delegate reads and writes a value in the [SharedPreferences]
 * under a [String] key.
 *
 * The value is converted into its json string equivalent and saved as a [String] in the
 * [SharedPreferences]. A stored value that cannot be converted back is cleared.
 */
class PreferenceDelegate<T>(
    private val key: String,
    private val valueType: Type,
    private val prefers: SharedPreferences,
) {
    private val converter: JsonConverter = JsonConverter.GsonConverter

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // A missing key and a blank string both read as null.
        val jsonString = prefers.getString(key, "") ?: ""
        return if (jsonString.isBlank()) {
            null
        } else {
            /**
             * We convert the json string given by the preferences into the [valueType]
             */
            try {
                (converter.deserialize(
                    s = jsonString,
                    type = valueType
                ) as T?)
            } catch (e: Exception) {
                // Overwriting the unreadable value means later reads return null without throwing
                // again.
                setValue(thisRef, property, null)
                null
            }
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // commit = true writes synchronously, so the value is stored before setValue returns.
        prefers.edit(commit = true) {
            // A null value is stored as the string "null", not removed; getValue turns it back
            // into null.
            putString(key, converter.serialize(value))
        }
    }
}

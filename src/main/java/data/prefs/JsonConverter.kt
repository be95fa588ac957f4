package data.prefs

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Converts preference content to and from its json string representation,
 * as stored in the [android.content.SharedPreferences]
 */
interface JsonConverter {

    /**
     * Converts [s] to an instance of type [T].
     * @see [android.content.SharedPreferences.getString]
     */
    fun <T> deserialize(s: String, type: Type): T

    /**
     * Converts [o] to its json string representation.
     * @see [android.content.SharedPreferences.putString]
     */
    fun <T> serialize(o: T): String

    /**
     * A new Gson instance is built on each call, so no state is shared between calls.
     */
    object GsonConverter : JsonConverter {
        /**
         * Gson returns null for the input "null", so the result can be null despite T.
         */
        override fun <T> deserialize(s: String, type: Type): T = Gson().fromJson(s, type)
        override fun <T> serialize(o: T): String = Gson().toJson(o)
    }
}

/*
 * Captures the generic HashMap<Any, Any> type so that Gson can deserialize error bodies into that
 * map.
 */
package app.data.mapper

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<HashMap<Any, Any>>()

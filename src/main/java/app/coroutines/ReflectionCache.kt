/*
 * Holds one shared, mutable slot for three reflective methods, with EMPTY_CACHE as an all-null
 * entry.
 */
package app.coroutines

import java.lang.reflect.Method

internal object ReflectionCache {
    @JvmField
    val EMPTY_CACHE = CacheEntry(null, null, null)
    @JvmField
    var cache: CacheEntry? = null

    class CacheEntry(
            @JvmField val getMethod: Method?,
            @JvmField val getLabelMethod: Method?,
            @JvmField val getSourceMethod: Method?
    )


}

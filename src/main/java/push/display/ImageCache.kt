package push.display

import android.graphics.Bitmap
import android.util.LruCache
import sdk.SdkInstance

/**
 * Bitmaps are keyed by URL; the least recently used go once they fill an eighth of the heap.
 */
internal class ImageCache(private val sdkInstance: SdkInstance) {

    val tag = "PushBase_8.1.0_ImageCache"

    /**
     * Gets a bitmap from the cache.
     *
     * @param url The URL of the image to get.
     * @return The bitmap, or `null` if it was not found in the cache.
     */
    fun getBitmapFromCache(url: String): Bitmap? {
        val bitmap = cache[url]
        sdkInstance.logger.log(message = ImageCacheLookupMessage(this, url, bitmap))
        return bitmap
    }

    /**
     * Stores a bitmap in the cache.
     *
     * @param url The URL of the image.
     * @param bitmap The bitmap to store.
     */
    fun storeBitmap(url: String, bitmap: Bitmap) {
        cache.put(url, bitmap)
        sdkInstance.logger.log(message = ImageCacheStoredMessage(this, url))
    }

    companion object {
        /**
         * Companion storage is shared by every ImageCache, whatever SdkInstance created it.
         */
        private var cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }
    }
}

package push.display

import android.graphics.Bitmap
import app.utils.ContextUtils
import sdk.SdkInstance

/**
 * This class provides helper methods for downloading images from the internet.
 *
 * @property sdkInstance The SDK instance associated with this helper.
 */
internal class ImageHelper(private val sdkInstance: SdkInstance) {
    private val tag = "PushBase_8.1.0_ImageHelper"
    /**
     * The cache map lives in ImageCache's companion, so all helpers share the same bitmaps.
     */
    private val imageCache = ImageCache(sdkInstance)

    /**
     * Downloads a bitmap from the given URL.
     *
     * With [CacheStrategy.MEMORY] the cache is checked first and a cached bitmap is returned if present;
     * otherwise the bitmap is downloaded and, with [CacheStrategy.MEMORY], stored in the cache.
     *
     * @param url The URL of the image to download.
     * @param cacheStrategy Whether the in-memory cache is used.
     * @return The bitmap, or `null` if the URL is blank or the download failed.
     */
    fun getBitmapFromUrl2(url: String, cacheStrategy: CacheStrategy): Bitmap? {
        // A blank URL returns null before the cache or the network is touched.
        if (url.isBlank()) {
            sdkInstance.logger.log(
                message = { "$tag getBitmapFromUrl(): Image Url is Blank" }
            )
            return null
        }
        // With NONE the cache is neither read nor written.
        if (cacheStrategy == CacheStrategy.MEMORY) {
            val cache = imageCache.getBitmapFromCache(url)

            if (cache != null) {
                return cache
            }
        }
        sdkInstance.logger.log(
            message = { "$tag getBitmapFromUrl(): Downloading Image - $url" }
        )
        // A failed download is not cached, so the next call tries again.
        val bitmap = ContextUtils.downloadBitmap(url)
        return if (bitmap != null) {
            if (cacheStrategy == CacheStrategy.MEMORY) {
                // Stored under the exact URL string, so URLs that differ only in form are cached
                // separately.
                imageCache.storeBitmap(url, bitmap)
            }
            bitmap
        } else {
            null
        }
    }
}

/*
 * Lazily builds the cache-lookup log line, reporting whether a bitmap was found for the given URL.
 */
package push.display

import android.graphics.Bitmap

internal class ImageCacheLookupMessage(
    private val imageCache: ImageCache,
    private val url: String,
    private val bitmap: Bitmap?
) : () -> String {
    override fun invoke(): String {
        return "${imageCache.tag} getBitmapFromUrl(): Cache for image $url exists - ${bitmap != null}"
    }
}

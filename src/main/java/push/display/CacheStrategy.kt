package push.display

/**
 * Passed per call to ImageHelper.getBitmapFromUrl2 to decide whether images are cached.
 */
enum class CacheStrategy {
    /**
     * Caching in memory will take place
     */
    MEMORY,

    /**
     * Caching not used
     */
    NONE,
}

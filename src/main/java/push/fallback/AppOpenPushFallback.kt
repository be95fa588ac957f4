package push.fallback

/**
 * Log message prefix for onAppOpen().
 */
internal object AppOpenPushFallback : () -> String {

    /**
     * Ends with a colon and space so appended detail reads on.
     */
    override fun invoke() = "Core_PushManager onAppOpen() : "
}

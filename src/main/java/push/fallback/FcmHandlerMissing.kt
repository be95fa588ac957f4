package push.fallback

/**
 * FCM push handler provider was unavailable.
 */
internal object FcmHandlerMissing : () -> String {

    /**
     * The tag and method name show which loader failed.
     */
    override fun invoke(): String {
        return "Core_PushManager loadFcmHandler() : FCM module not found"
    }
}

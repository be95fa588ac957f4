package push.fallback

/**
 * Base push handler provider was unavailable.
 */
internal object BasePushHandlerMissing : () -> String {

    override fun invoke(): String {
        // The tag and method name show which loader failed.
        return "Core_PushManager loadBaseHandler() : PushBase module not found."
    }
}

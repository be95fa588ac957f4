package push.fallback

/**
 * PushKit push handler provider was unavailable.
 */
internal object PushKitHandlerMissing : () -> String {

    /**
     * The tag and method name show which loader failed.
     */
    override fun invoke(): String {
        return "Core_PushManager loadPushKitHandler() : PushKit module not present."
    }
}

package launch

/**
 * Process-wide launch flags.
 */
object AppLaunchState {
    /**
     * Set once MainActivity has wired its navigators, startup and observers.
     */
    @JvmStatic
    var isMainActivityCreated: Boolean = false
}

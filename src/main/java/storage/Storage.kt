package storage

/**
 * The build configuration the app starts with; the startup flow loads it once the market config
 * is in.
 */
interface Storage {
    fun load()

    /** Told once the MoEngage SDK has been initialised. */
    fun onSdkInitialized()
}

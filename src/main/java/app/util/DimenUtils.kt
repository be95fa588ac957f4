package app.util

/** The null-default helper that the pizza view model calls as DimenUtils.orDefault (a missing count counts as the default). */
object DimenUtils {
    @JvmStatic
    fun <T : Any> orDefault(value: T?, default: T): T = value ?: default
}

/*
 * Supplies a fixed log prefix for configuration loading as a string function.
 */
package core.init

internal class ConfigLoadAltLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler loadConfigurationFromDisk(): "
    }
}

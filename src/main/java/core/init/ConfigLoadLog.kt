/*
 * Function object returning a fixed prefix for configuration-loading log lines, same text each
 * call.
 */
package core.init

internal class ConfigLoadLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler loadConfigurationFromDisk(): "
    }
}

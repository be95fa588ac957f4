/*
 * Supplies the log message used when the push amp handler cannot be loaded.
 */
package app.pelrotro.handler

internal object PelroTroModuleNotFoundLog : Function0<String> {
    override fun invoke(): String {
        return "Core_PelroTroManager loadHandler() : Push Amp Module not found."
    }
}

/*
 * Returns the fixed message marking the start of SDK initialisation, as a function.
 */
package core.init

internal class InitStartedLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler initialiseSdk() : initialisation started"
    }
}

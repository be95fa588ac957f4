/*
 * Returns a fixed message saying listeners will be notified after initialisation.
 */
package core.init

internal class NotifyStartLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler onSdkInitialised(): will notify listeners"
    }
}

/*
 * Returns the same fixed onSdkInitialised() prefix text on every invocation.
 */
package core.init

internal class SdkInitialisedLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler onSdkInitialised() : "
    }
}

/*
 * Returns the fixed onSdkInitialised() log prefix, the same text every invocation.
 */
package core.init

internal class SdkInitialisedEmptyLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler onSdkInitialised() : "
    }
}

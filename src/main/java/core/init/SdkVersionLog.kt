/*
 * Builds a log line with the SDK version, read from sdkVersion() at each invocation.
 */
package core.init

import app.utils.sdkVersion

internal class SdkVersionLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler initialiseSdk() : SDK version : " + sdkVersion()
    }
}

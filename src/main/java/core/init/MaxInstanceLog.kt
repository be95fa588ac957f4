/*
 * Builds the log line for rejecting an instance once the instance limit is reached, appending that
 * instance's app id.
 */
package core.init

import app.sdk.SdkInstance

internal class MaxInstanceLog(
    private val handler: InitialisationHandler, private val sdkInstance: SdkInstance
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler initialiseSdk() : Max instance count reached, rejecting instance. App-id: " + sdkInstance.config.appId
    }
}

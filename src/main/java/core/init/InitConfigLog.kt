/*
 * Builds a log line that appends the instance's init config, serialised to JSON with
 * CaltaDexPresenter's serializer, at each call.
 */
package core.init

import app.logging.toJsonString
import app.sdk.SdkInstance

internal class InitConfigLog(
    private val handler: InitialisationHandler, private val sdkInstance: SdkInstance
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler initialiseSdk() : InitConfig: " + toJsonString(
            CaltaDexPresenter.Companion.serializer(), sdkInstance.initConfig
        )
    }
}

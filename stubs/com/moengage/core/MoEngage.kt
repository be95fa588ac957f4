// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The SDK's entry point: a Builder gathers the workspace id, data centre and config, and
// initialiseDefaultInstance makes the default SDK instance from it. Nothing is sent anywhere; the
// instance and its config are kept in memory (SdkInstanceManager.defaultInstance).
package com.moengage.core

import android.app.Application
import com.moengage.core.config.InitConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

class MoEngage(val builder: Builder) {

    /**
     * The app, its workspace (app) id and data centre; the rest of the config is set on initConfig.
     */
    class Builder(val application: Application, appId: String, dataCenter: DataCenter) {
        val initConfig: InitConfig = InitConfig(appId, dataCenter)
    }

    companion object {
        /**
         * Makes [moEngage]'s config the default instance. A blank workspace id is refused with an
         * IllegalStateException and leaves the previous default instance in place.
         */
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            val initConfig = moEngage.builder.initConfig
            if (initConfig.appId.isBlank()) {
                throw IllegalStateException("MoEngage App-id is empty, the SDK is not initialised")
            }
            SdkInstanceManager.defaultInstance = SdkInstance(moEngage.builder.application, initConfig)
        }
    }
}

// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// Gives the controller of an SDK instance, one per instance.
package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

object CoreInstanceProvider {
    private val controllers = HashMap<SdkInstance, CoreController>()

    fun getControllerForInstance(sdkInstance: SdkInstance): CoreController = synchronized(controllers) {
        controllers.getOrPut(sdkInstance) { CoreController(sdkInstance) }
    }
}

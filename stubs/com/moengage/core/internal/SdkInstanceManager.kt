// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// Holds the default SDK instance that MoEngage.initialiseDefaultInstance makes; null before it.
package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {
    @Volatile
    var defaultInstance: SdkInstance? = null
}

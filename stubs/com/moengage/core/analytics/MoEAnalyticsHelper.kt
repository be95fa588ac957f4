// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The SDK's public analytics calls the app makes: a user attribute goes to the default instance
// (kept there in memory); with no instance set up it is dropped, as the SDK does.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.utils.getAttributeType

object MoEAnalyticsHelper {

    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        CoreInstanceProvider.getControllerForInstance(sdkInstance)
            .saveUserAttribute(context, Attribute(attributeName, attributeValue, getAttributeType(attributeValue)))
    }
}

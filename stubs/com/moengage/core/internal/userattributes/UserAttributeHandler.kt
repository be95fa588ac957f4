// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// Keeps an SDK instance's user: its unique id and user attributes, on the instance, in memory.
package com.moengage.core.internal.userattributes

import android.content.Context
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkInstance

class UserAttributeHandler(val sdkInstance: SdkInstance) {

    /** The attribute's value (as text) becomes the user's unique id; it is kept as an attribute too. */
    fun setUniqueId(context: Context, attribute: Attribute) {
        sdkInstance.uniqueId = attribute.value.toString()
        setUserAttribute(context, attribute)
    }

    /** Sets the user attribute of that name, replacing an earlier value. */
    fun setUserAttribute(context: Context, attribute: Attribute) {
        sdkInstance.userAttributes[attribute.name] = attribute
    }
}

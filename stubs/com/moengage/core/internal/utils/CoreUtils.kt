// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The kind of a user attribute's value: a java.util.Date is a timestamp, anything else general.
package com.moengage.core.internal.utils

import com.moengage.core.internal.model.AttributeType
import java.util.Date

fun getAttributeType(value: Any): AttributeType =
    if (value is Date) AttributeType.TIMESTAMP else AttributeType.GENERAL

// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// One user attribute as the SDK stores it: its name, value and the kind of value.
package com.moengage.core.internal.model

class Attribute(val name: String, val value: Any, val attributeType: AttributeType) {
    override fun toString(): String = "Attribute(name=$name, value=$value, attributeType=$attributeType)"
}

/** A date is kept as a timestamp; every other value as a general attribute. */
enum class AttributeType {
    GENERAL,
    TIMESTAMP
}

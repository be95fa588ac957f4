/*
 * Builds a log message showing the tracked attribute and the cached shouldIgnore flag, prefixed
 * with the handler's tag.
 */
package app.deviceattribute

import yf.UserAttribute

internal class TrackAttributeLog(
    private val handler: DeviceAttributeHandler,
    private val attribute: UserAttribute,
    private val shouldIgnore: Boolean
) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} trackDeviceAttribute() : Attribute: $attribute, shouldIgnore cached value: $shouldIgnore"
    }
}

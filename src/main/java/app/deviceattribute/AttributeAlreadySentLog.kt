/*
 * Builds the log message for a device attribute that was already sent once and is now skipped.
 */
package app.deviceattribute

internal class AttributeAlreadySentLog(
    private val handler: DeviceAttributeHandler
) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} trackDeviceAttribute() : Device attribute already sent once will not be sent again."
    }
}

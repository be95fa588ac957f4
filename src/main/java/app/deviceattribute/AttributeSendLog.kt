/*
 * Builds the log message stating that a device attribute will be sent to the server.
 */
package app.deviceattribute

internal class AttributeSendLog(
    private val handler: DeviceAttributeHandler
) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} trackDeviceAttribute() : Device attribute will be sent to server"
    }
}

/*
 * Builds the bare trackDeviceAttribute() log prefix from the handler's tag.
 */
package app.deviceattribute

internal class AttributeLog(
    private val handler: DeviceAttributeHandler
) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} trackDeviceAttribute() : "
    }
}

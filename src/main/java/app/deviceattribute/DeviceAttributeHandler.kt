/*
 * Holds an SDK instance and the tag that its log messages start with.
 */
package app.deviceattribute

import yf.SdkInstance

internal class DeviceAttributeHandler(val sdkInstance: SdkInstance) {

    val tag = "Core_DeviceAttributeHandler"
}

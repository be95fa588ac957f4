/*
 * Lambda returning the message that getAndroidId logs when its lookup throws.
 */
package app.utils

internal val LogGetAndroidId = { "Core_DeviceUtils getAndroidId()" }

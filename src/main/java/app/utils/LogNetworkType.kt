/*
 * Lambda returning the fixed log message text for getNetworkType.
 */
package app.utils

private val LogNetworkType = { "Core_Utils getNetworkType()" }

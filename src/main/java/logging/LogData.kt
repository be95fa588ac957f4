/*
 * Plain key-value string pair carried in a RemoteMessage's logData list.
 */
package logging

internal data class LogData(val key: String, val value: String)

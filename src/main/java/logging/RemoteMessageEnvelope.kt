/*
 * Holds a RemoteMessage together with a tag and a message string.
 */
package logging

internal class RemoteMessageEnvelope(
    val tag: String,
    val message: String,
    val remoteMessage: RemoteMessage
)

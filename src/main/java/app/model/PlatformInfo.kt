/*
 * Platform description compared by value, whose OS type may be null.
 */
package app.model

data class PlatformInfo(
    val platformType: String,
    val osType: String?
)

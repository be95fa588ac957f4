/*
 * Pairs two request flags: whether to close the connection afterwards and whether to authenticate.
 */
package app.batch

internal data class ReportAddMeta(
    val shouldCloseConnectionAfterRequest: Boolean,
    val shouldAuthenticateRequest: Boolean,
)

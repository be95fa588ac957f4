/*
 * Holds two process-wide mutable sets of token strings, pending and sent.
 */
package app.fcm

internal object FcmStateCache {

    val pendingTokens: MutableSet<String> = mutableSetOf()

    val sentTokens: MutableSet<String> = mutableSetOf()
}

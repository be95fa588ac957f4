/*
 * Declares a callback with one no-argument, no-result action.
 */
package messaging2

internal interface Callback {
    fun execute()
}

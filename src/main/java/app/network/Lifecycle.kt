/*
 * Declares a start and stop pair with no arguments or results.
 */
package app.network

interface Lifecycle {
    fun start()
    fun stop()
}

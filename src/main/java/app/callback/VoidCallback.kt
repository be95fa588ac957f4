/*
 * Single-method callback signalling that some work has finished, with no result.
 */
package app.callback

interface VoidCallback {
    fun onFinished()
}

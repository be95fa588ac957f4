/*
 * Declares a single refresh operation for implementers to provide.
 */
package app.navigation2

interface Refreshable {
    fun refresh()
}

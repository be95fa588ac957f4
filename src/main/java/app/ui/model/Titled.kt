/*
 * Contract for any type that exposes a read-only title string.
 */
package app.ui.model

interface Titled {
    val title: String
}

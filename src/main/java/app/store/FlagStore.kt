/*
 * Exposes a single on/off flag that can be read and toggled.
 */
package app.store

interface FlagStore {
    fun isEnabled(): Boolean

    fun toggle()
}

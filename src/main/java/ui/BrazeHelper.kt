/*
 * Supplies the Braze instance, which may be null before initialization.
 */
package ui

import com.braze.Braze

interface BrazeHelper {
    fun initialize()
    fun getBrazeInstance(): Braze?
}

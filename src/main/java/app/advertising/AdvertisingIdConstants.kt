/*
 * Holds one app-wide coroutine mutex, created in the unlocked state.
 */
package app.advertising

import kotlinx.coroutines.sync.Mutex

object AdvertisingIdConstants {

    val advertisingIdConfig = Mutex(false)
}

/*
 * Builds nav options with popUpToInclusive set to true; openDelivery uses them.
 */
package app.menu4

import app.support.buildNavOptions

val OpenDeliveryAction = {
    buildNavOptions(
        popUpToInclusive = true
    )
}

/*
 * Builds nav options with popUpToInclusive set to true; openCart uses them.
 */
package app.menu4

import app.support.buildNavOptions

val OpenCartAction = {
    buildNavOptions(
        popUpToInclusive = true
    )
}

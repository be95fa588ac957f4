/*
 * Declares the navigation a delivery screen can request: delivery, menu, collection, and
 * collection at given coordinates.
 */
package app.localisation3

import app.tabs.TabSelectionListener

internal interface DeliveryRouter : TabSelectionListener {
    fun navigateToDelivery()

    fun navigateToMenu()

    fun navigateToCollection()

    fun navigateToCollectionWithCoords(
        latitude: Double?,
        longitude: Double?
    )
}

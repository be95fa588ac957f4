/*
 * Sets out the navigation actions the home screen can trigger, and adds them on top of tab
 * selection events.
 */
package com.talnenor.universal.feature.home

import app.ui.model.HomeMenuRow
import app.tabs.TabSelectionListener

interface HomeNavigator : TabSelectionListener {
    /**
     * Every parameter has a default, so a call with no arguments asks for the menu with nothing
     * preselected.
     */
    fun navigateToMenu(
        openMenuId: String? = null,
        categoryId: String? = null,
        subtype: String? = null,
        variantId: String? = null,
        isAddingItemToCart: Boolean = false
    )

    fun openCoupon(code: String)
    fun navigateToDordaVanInfo()
    fun navigateToMenuWith(row: HomeMenuRow?)
    fun navigateToCart()
    fun onDeliveryAddressSet(address: String, zipcode: String)
    fun navigateToDeliveryZipcode()
    fun navigateToTrackOrder()
    fun navigateToCollection()
    fun navigateToDordaVan()
}

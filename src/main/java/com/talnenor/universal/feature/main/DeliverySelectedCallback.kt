package com.talnenor.universal.feature.main

/**
 * Delivery chosen in the disposition sheet: goes on to the delivery search.
 */
class DeliverySelectedCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.deliveryRouter.navigateToDelivery()
    }
}

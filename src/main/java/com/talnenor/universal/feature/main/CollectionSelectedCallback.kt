package com.talnenor.universal.feature.main

/**
 * Collection chosen in the disposition sheet: goes on to the collection map.
 */
class CollectionSelectedCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.deliveryRouter.navigateToCollection()
    }
}

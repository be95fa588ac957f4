/*
 * Returns a new CollectionNotAvailableBottomSheet on each call, exposed as a no-argument function
 * object.
 */
package com.talnenor.universal.feature.localization.collection

import app.collection.map.CollectionNotAvailableBottomSheet

object CollectionSupplier : () -> CollectionNotAvailableBottomSheet {
    override fun invoke() = CollectionNotAvailableBottomSheet()
}

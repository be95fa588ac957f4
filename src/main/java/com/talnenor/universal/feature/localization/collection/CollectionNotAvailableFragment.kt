package com.talnenor.universal.feature.localization.collection

import app.collection.map.CollectionNotAvailableBottomSheet

/** The sheet the collection map shows when no nearby store can take a collection order. */
typealias CollectionNotAvailableFragment = CollectionNotAvailableBottomSheet

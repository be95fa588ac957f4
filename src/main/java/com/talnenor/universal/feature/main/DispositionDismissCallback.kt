package com.talnenor.universal.feature.main

/**
 * The disposition sheet cancelled: the queued action that waited for a disposition is dropped.
 */
class DispositionDismissCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showEmptyState()
    }
}

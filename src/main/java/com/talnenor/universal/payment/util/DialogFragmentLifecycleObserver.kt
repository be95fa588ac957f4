/*
 * Ties a dialog to a lifecycle owner: building the observer subscribes it, callers then assign the
 * dialog, and the owner's ON_DESTROY event dismisses and clears it.
 */
package com.talnenor.universal.payment.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers itself on the given lifecycleOwner and dismisses the held [dialog]
 * when that owner is destroyed.
 */
class DialogFragmentLifecycleObserver<D : DialogFragment>(
    lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val tag: String
) : LifecycleEventObserver {

    var timestamp = 0L
    var dialog: D? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Allowing state loss lets the dismissal run even when the owner has already saved
                // its state during teardown.
                dialog?.dismissAllowingStateLoss()
                // Clearing the reference stops the dialog from being held past the owner's life.
                dialog = null
            }
            else -> Unit
        }
    }
}

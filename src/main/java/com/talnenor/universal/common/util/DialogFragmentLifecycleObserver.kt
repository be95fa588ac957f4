/*
 * Holds an optional dialog fragment for a lifecycle owner; when that owner is destroyed it
 * dismisses the dialog, allowing state loss, then clears the reference.
 */
package com.talnenor.universal.common.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogFragmentLifecycleObserver<D : DialogFragment>(
    owner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val tag: String
) : DefaultLifecycleObserver {

    var dialog: D? = null

    init {
        // Registering in init means construction alone ties this observer to the owner.
        owner.lifecycle.addObserver(this)
    }
    var timestamp:Long = 0
    override fun onDestroy(owner: LifecycleOwner) {
        if(dialog != null){
            (dialog)?.dismissAllowingStateLoss()
        }
        dialog = null
    }
}

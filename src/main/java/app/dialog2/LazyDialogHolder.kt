/*
 * Keeps a single DialogFragment for a lifecycle owner and dismisses and clears it at ON_DESTROY.
 * getOrShowDialog reads and writes dialog and shownAtMillis.
 */
package app.dialog2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazily initialised, lifecycle-aware holder for a [DialogFragment].
 */
class LazyDialogHolder<D : DialogFragment>(
    lifecycleOwner: LifecycleOwner,
    val fragmentManager: FragmentManager,
    val tag: String,
                    ) : LifecycleEventObserver {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    var shownAtMillis: Long = 0L

    var dialog: D? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // State loss is allowed because the owner's state may already be saved at destroy,
                // where a plain dismiss could throw.
                dialog?.dismissAllowingStateLoss()
                dialog = null
            }
            else -> Unit
        }
    }
}

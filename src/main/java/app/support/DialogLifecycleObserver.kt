package app.support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holder for a singular dialog, which will be dismissed when the Fragment is destroyed.
 */
internal class DialogLifecycleObserver<D : DialogFragment>(
    owner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val tag: String,
) : DefaultLifecycleObserver {

    var lastShowTime: Long = 0
    var dialog: D? = null

    init {
        // Registering in init ties this holder to the owner's lifecycle.
        owner.lifecycle.addObserver(this)
    }

    /**
     * dismissAllowingStateLoss does not throw after state is saved. Clearing the field drops the
     * dialog reference.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }
}

/*
 * Lazily builds a view binding from the fragment's current view and drops it when that view's
 * lifecycle is destroyed, so each new view gets a fresh binding. Reading value caches the binding
 * and registers this object on the view lifecycle. onDestroy then passes the old binding to the
 * optional callback before clearing it.
 */
package app.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingLazy<T : ViewBinding>(
    private val initializer: (View) -> T,
    private val fragment: Fragment,
    private val onDestroyBinding: ((T?) -> Unit)? = null
) : Lazy<T>, DefaultLifecycleObserver {

    private var binding: T? = null

    override val value: T
        get() {
            if (binding == null) {
                // requireView throws when the fragment has no view, so read value only while its
                // view exists.
                val built = initializer(fragment.requireView())
                // Read after the view's ON_DESTROY (in onDestroyView): not kept for the next view
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return built
                binding = built
            }
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
            return binding!!
        }

    override fun isInitialized(): Boolean = binding != null

    // Drops the binding once the fragment's view is destroyed
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyBinding?.invoke(binding)
        owner.lifecycle.removeObserver(this)
        binding = null
    }
}

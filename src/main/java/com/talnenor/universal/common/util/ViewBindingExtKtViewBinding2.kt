/*
 * Lazily creates a view binding from a fragment's view and drops it when the view lifecycle is
 * destroyed. Reading value builds the binding if none is held and registers this object on the
 * view lifecycle; onDestroy passes the binding to the optional callback, unregisters and clears
 * it, so the next read rebuilds.
 */
package com.talnenor.universal.common.util

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingExtKtViewBinding2(
    val viewFactory: (View) -> ViewBinding,
    val fragment: Fragment,
    val onDestroyCallback: ((ViewBinding?) -> Unit)?
) : Lazy<ViewBinding>, DefaultLifecycleObserver {
    private var binding: ViewBinding? = null

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyCallback?.invoke(binding)
        owner.lifecycle.removeObserver(this)
        binding = null
    }

    override val value: ViewBinding
        get() {
            if (binding == null) {
                // requireView throws if the fragment has no view yet.
                binding = viewFactory(fragment.requireView())
            }
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { lifecycleOwner ->
                val viewLifecycleOwner = lifecycleOwner ?: return@observe
                viewLifecycleOwner.lifecycle.addObserver(this@ViewBindingExtKtViewBinding2)
            }
            return binding!!
        }

    override fun isInitialized(): Boolean = binding != null
}

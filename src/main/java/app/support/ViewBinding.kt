/*
 * Inflates a binding against a parent without attaching it, so layout params come from that
 * parent, and creates fragment bindings through FragmentViewBindingLazy with no destroy callback.
 */
package app.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.inflateBinding(inflater: (LayoutInflater, ViewGroup?, Boolean) -> T): T =
    inflater(LayoutInflater.from(context), this, false)

fun <T : ViewBinding> Fragment.fragmentViewBinding(
    initializer: (View) -> T
): Lazy<T> = FragmentViewBindingLazy(fragment = this, initializer = initializer)

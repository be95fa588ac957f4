package topmessage

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes the top message view off the screen when the fragment's view
 * is destroyed.
 */
class ViewLifecycleObserver(private val view: View) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

package topmessage

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes the floating message view off the screen with the view of the fragment it belongs to.
 */
class ViewLifecycleObserver(private val view: View) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (view.parent as? ViewGroup)?.removeView(view)
        owner.lifecycle.removeObserver(this)
    }
}

package topmessage

import android.view.View
import android.view.ViewGroup

/**
 * Runs when the top message has animated out: takes the message view off the screen.
 */
class DismissCallback(private val view: View) : () -> Unit {
    override fun invoke() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

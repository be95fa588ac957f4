package topmessage

import android.view.ViewGroup
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView

/**
 * Runs when the message has slid out: takes the message view off the screen.
 */
class DismissCallback(private val view: FloatingTopMessageView) : () -> Unit {
    override fun invoke() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/*
 * Sends lifecycle events and intents on to a fixed list of ActivityCallbacks, in list order.
 * Creation and destruction always reach every callback. Intents are forwarded only after
 * setEnabled(true), and then only to callbacks whose canHandleIntent accepts them.
 */
package activitycallbacks

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Composite implementation that manages multiple callback handlers
 */
class CompositeActivityCallbacks(
    private val callbacks: List<ActivityCallbacks>
) : ToggleableActivityCallbacks {

    /**
     * Starts false, so any intent that arrives before setEnabled(true) is dropped, not queued.
     */
    private var enabled = false

    override fun onActivityCreated(activity: AppCompatActivity) {
        callbacks.forEach { it.onActivityCreated(activity) }
    }

    override fun handleIntent(activity: AppCompatActivity, intent: Intent?) {
        if (!enabled) return
        // Every matching callback runs, not only the first one that accepts.
        callbacks.forEach { callback ->
            if (callback.canHandleIntent(intent)) {
                callback.handleIntent(activity, intent)
            }
        }
    }

    override fun onActivityDestroyed(activity: AppCompatActivity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun canHandleIntent(intent: Intent?): Boolean {
        return callbacks.any { it.canHandleIntent(intent) }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}

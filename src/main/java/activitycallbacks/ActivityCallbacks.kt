package activitycallbacks

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Interface for handling an activity and its intents
 */
interface ActivityCallbacks {

    fun onActivityCreated(activity: AppCompatActivity)

    /**
     * intent may be null; the composite calls this only after canHandleIntent returns true for it.
     */
    fun handleIntent(activity: AppCompatActivity?, intent: Intent?)

    fun onActivityDestroyed(activity: AppCompatActivity)

    /**
     * Determines if this callback can handle the given intent
     */
    fun canHandleIntent(intent: Intent?): Boolean
}

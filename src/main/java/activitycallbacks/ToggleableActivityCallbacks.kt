/*
 * Mirrors the ActivityCallbacks contract with a non-null activity for intents, and adds setEnabled
 * so a holder can switch intent handling on and off.
 */
package activitycallbacks

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface ToggleableActivityCallbacks {
    fun onActivityCreated(activity: AppCompatActivity)

    fun handleIntent(activity: AppCompatActivity, intent: Intent?)

    fun onActivityDestroyed(activity: AppCompatActivity)

    fun canHandleIntent(intent: Intent?): Boolean

    fun setEnabled(enabled: Boolean)
}

package app.support

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the activity that presents the app's screens, set up by the splash once it has a host.
 * The activity is held weakly, so a destroyed activity is not kept alive.
 */
object DealItemPresenter {

    private var activity: WeakReference<Activity>? = null

    fun initialise(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}

/*
 * Hands each dispatched activity to every listener in list order; an exception from one stops the
 * rest.
 */
package eltafen

import android.app.Activity

internal class CompositeActivityListener(
    private val listeners: List<ActivityListener>,
) : ActivityListener {

    override fun dispatchActivity(activity: Activity?) {
        listeners.forEach {
            it.dispatchActivity(activity)
        }
    }
}

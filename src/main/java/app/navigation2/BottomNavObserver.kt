/*
 * When invoked with a tab list, binds it to the activity's bottom navigation view through
 * updateManager's value, passing the activity's lifecycle.
 */
package app.navigation2

import app.ui.model.BottomNavTab
import com.talnenor.universal.feature.main.MainActivity

internal class BottomNavObserver(
    private val activity: MainActivity
) : (List<BottomNavTab>) -> Unit {
    override fun invoke(tabs: List<BottomNavTab>) {
        activity.updateManager.value.bind(
            activity.lifecycle,
            activity,
            activity.binder.bottomNavigationView,
            tabs
        )
    }
}

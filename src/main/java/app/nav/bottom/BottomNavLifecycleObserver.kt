package app.nav.bottom

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation2.NavCallbacks
import app.ui.model.BottomNavTab
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Drops the listeners that bind set on the view once its owner is destroyed, so the view no longer
 * holds the tabs, the binder or the owner's callbacks.
 */
internal class BottomNavLifecycleObserver(
    items: List<BottomNavTab>,
    private val view: BottomNavigationView,
    binder: DefaultBottomNavigationBinder,
    bottomNavVisibility: NavCallbacks
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        view.setOnNavigationItemSelectedListener(null)
        view.setOnNavigationItemReselectedListener(null)
        owner.lifecycle.removeObserver(this)
    }
}

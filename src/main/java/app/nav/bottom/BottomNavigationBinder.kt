/*
 * Contract for filling a BottomNavigationView with tabs and wiring its listeners and visibility
 * callbacks to a lifecycle.
 */
package app.nav.bottom

import app.navigation2.NavCallbacks
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.lifecycle.Lifecycle
import app.ui.model.BottomNavTab

interface BottomNavigationBinder {
    fun bind(
        owner: Lifecycle,
        bottomNavVisibility: NavCallbacks,
        view: BottomNavigationView,
        items: List<BottomNavTab>
    )
}

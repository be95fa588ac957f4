package navselection

import android.view.MenuItem
import app.nav.bottom.DefaultBottomNavigationBinder
import app.navigation2.NavCallbacks
import app.ui.model.BottomNavTab
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hands a selected bottom navigation item to the binder's navigator, after applying that tab's
 * bottom navigation visibility. An item that matches no tab is not selected.
 */
internal class BottomNavSelectListener(
    private val items: List<BottomNavTab>,
    private val binder: DefaultBottomNavigationBinder,
    private val bottomNavVisibility: NavCallbacks
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = items.firstOrNull { it.navId == item.itemId } ?: return false
        binder.updateVisibility(bottomNavVisibility, tab)
        return binder.bottomNavigator.handleNavItem(tab)
    }
}

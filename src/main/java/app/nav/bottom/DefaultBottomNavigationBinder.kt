/*
 * Fills a BottomNavigationView from a list of tabs and hands selection and lifecycle events to
 * helpers that receive this binder and the visibility callbacks. bind clears the menu first, so
 * calling it again replaces the tabs rather than adding to them.
 */
package app.nav.bottom

import app.navigation2.AnalyticsTracker
import app.navigation2.NavCallbacks
import app.navigation2.NavItemHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.lifecycle.Lifecycle
import navreselection.ReselectListeners
import navselection.BottomNavSelectListener
import app.ui.model.BottomNavTab

internal class DefaultBottomNavigationBinder(
    val bottomNavigator: NavItemHandler,
    val mainAnalyticInteractor: AnalyticsTracker
) : BottomNavigationBinder {

    override fun bind(
        owner: Lifecycle,
        bottomNavVisibility: NavCallbacks,
        view: BottomNavigationView,
        items: List<BottomNavTab>
    ) {
        view.menu.clear()
        // The index counts only the filtered tabs, so each item's menu order matches its getItem
        // position. For example, with tabs [A, Empty, B], B gets order 1 and position 1. The
        // unfiltered list still goes to the listener and the observer.
        items.filter { it != BottomNavTab.BottomNavEmpty }.forEachIndexed { index, item ->
            view.menu.add(0, item.navId, index, item.name)
            view.menu.getItem(index).setIcon(item.iconRes)
        }
        view.setOnNavigationItemSelectedListener(BottomNavSelectListener(items, this, bottomNavVisibility))
        view.setOnNavigationItemReselectedListener(ReselectListeners.DEFAULT)
        owner.addObserver(BottomNavLifecycleObserver(items, view, this, bottomNavVisibility))
    }

    fun updateVisibility(
        bottomNavVisibility: NavCallbacks,
        tab: BottomNavTab
    ) {
        // The bar shows on its tabs; only BottomNavEmpty hides it.
        if (tab is BottomNavTab.BottomNavEmpty) {
            bottomNavVisibility.hideBottomNavigation()
        } else {
            bottomNavVisibility.showBottomNavigation()
        }
    }
}

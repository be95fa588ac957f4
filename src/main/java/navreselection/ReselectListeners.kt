package navreselection

import com.google.android.material.bottomnavigation.BottomNavigationView

object ReselectListeners {
    /**
     * Ignores a tap on the tab already selected, so it does not navigate again.
     */
    @JvmField
    val DEFAULT = BottomNavigationView.OnNavigationItemReselectedListener { }
}

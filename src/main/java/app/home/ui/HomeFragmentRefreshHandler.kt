/*
 * Asks the fragment to request notification permission each time it runs; the Unit argument is
 * unused.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class HomeFragmentRefreshHandler(
    private val fragment: HomeFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.requestNotificationPermission()
    }
}

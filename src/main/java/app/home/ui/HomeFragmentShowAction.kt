/*
 * Asks the fragment to request notification permission; the push primer dialog uses it as its
 * allow handler.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class HomeFragmentShowAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.requestNotificationPermission()
    }
}

/*
 * Passes the search text unchanged to the coordinator's openCoupon.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class SearchTextHandler(private val fragment: HomeFragment) : Function1<String, Unit> {
    override fun invoke(searchText: String) {
        fragment.coordinator.openCoupon(searchText)
    }
}

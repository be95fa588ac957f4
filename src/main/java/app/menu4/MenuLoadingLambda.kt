/*
 * Reflects the menu's loading state: the menu list is hidden while loading. During a
 * pull-to-refresh, only the refresh spinner follows the flag. Otherwise a skeleton placeholder
 * follows it: the grid placeholder for categories with more than one column, and the list
 * placeholder for all others.
 */
package app.menu4

import app.support.setGone
import app.support.setVisibleOrGone
import extensions.intOrDefault
import kotlin.jvm.internal.Lambda

internal class MenuLoadingLambda(private val fragment: MenuPageFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
            fragment.binding.rcMenu.setVisibleOrGone(!loading)
            // While a refresh is in progress, neither placeholder is changed, so no skeleton
            // appears over content that is being refreshed.
            if (fragment.binding.swipeRefresh.isRefreshing) {
                fragment.binding.swipeRefresh.isRefreshing = loading
            } else {
                // Grid placeholder for multi-column categories, list placeholder otherwise
                if (intOrDefault(if (fragment.params == null || fragment.params?.categoryUi == null) null
                    else fragment.params?.categoryUi?.spanCount, 0) > 1) {
                    fragment.binding.loadingGrid.srLoading.setVisibleOrGone(loading)
                    // The placeholder that is not in use is always hidden, so the two never show
                    // at the same time.
                    fragment.binding.loadingList.srLoading.setGone()
                } else {
                    fragment.binding.loadingList.srLoading.setVisibleOrGone(loading)
                    fragment.binding.loadingGrid.srLoading.setGone()
                }
            }
    }
}

/*
 * A result callback for loading bottom-nav items. A failure is logged only when a logger is
 * registered. A success is mapped through the view model's mapper and published to its
 * bottomNavItems.
 */
package app.home.bottomnav

import logging.Logger
import com.talnenor.universal.domain.model.BottomNavItem

internal class BottomNavResultHandler(
    private val viewModel: BottomNavViewModel
) : Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {
        result.exceptionOrNull()?.let {
            if (Logger.loggerCount() > 0) {
                Logger.logError(null, it.toString())
            }
        } ?: run {
            // An unchecked cast, where a null success value goes on to the mapper as null.
            val bottomNavItems = result.getOrNull() as List<BottomNavItem>?
            val bottomNavUiItems =
                viewModel.bottomNavItemUiMapper.mapToUiItems(bottomNavItems)
            viewModel.bottomNavItems.value = bottomNavUiItems
        }
    }
}

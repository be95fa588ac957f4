/*
 * Serves a hard-coded list of three bottom navigation DTOs: home, menu and account.
 */
package data.bottomnav

import com.talnenor.universal.data.reactor.dto.BottomNavItemDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class BottomNavItemsServiceImpl : BottomNavItemsService {

    override fun getBottomNavItems(): Flow<List<BottomNavItemDto>> {
        // flowOf emits this one list to each collector and then completes, so no later updates
        // arrive.
        return flowOf(
            listOf(
                BottomNavItemDto(id = "id_bottom_nav_home", name = "Home"),
                BottomNavItemDto(id = "id_bottom_nav_menu", name = "Menu"),
                BottomNavItemDto(id = "id_bottom_nav_account", "Account"),
            )
        )
    }

}

/*
 * Declares a source that streams lists of bottom navigation item DTOs.
 */
package data.bottomnav

import com.talnenor.universal.data.reactor.dto.BottomNavItemDto

import kotlinx.coroutines.flow.Flow

internal interface BottomNavItemsService {

    fun getBottomNavItems(): Flow<List<BottomNavItemDto>>

}

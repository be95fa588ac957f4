/*
 * Contract for a source that emits the bottom navigation items wrapped in a Result.
 */
package app.navigation

import com.talnenor.universal.domain.model.BottomNavItem
import kotlinx.coroutines.flow.Flow

interface BottomNavRepository {
    fun getBottomNavItems(): Flow<Result<List<BottomNavItem>>>
}

package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow

/**
 * Single-item lookups emit the MenuItem inside Result (a missing one fails it); list lookups emit
 * non-null lists.
 */
interface ReactorMenuRepository {
    fun getMenuItemInMenu(dealId: String, menuId: String, groupIndex: Int?): Flow<Result<MenuItem>>
    fun getMenuItemList(): Flow<Result<List<MenuItem>>>
    fun getMenuItemDetails(id: String): Flow<Result<MenuItem>>
    fun getMenuItemsByCategory(categoryId: String,subtype: String?): Flow<Result<List<MenuItem>>>
    fun getMenuItemById(id: String): Flow<Result<MenuItem>>
}

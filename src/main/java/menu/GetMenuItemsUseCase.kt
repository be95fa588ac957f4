package menu

import com.talnenor.universal.domain.model.MenuItem
import app.usecase.UseCase

/**
 * Returns MenuItems; categoryId and subtype may be null, and isRefresh is always given.
 */
interface GetMenuItemsUseCase : UseCase<List<MenuItem>, GetMenuItemsUseCase.Params> {
    /**
     * Parameters to retrieve a list of menu items
     * @param categoryId Category id of the menu items.
     */
    data class Params(val categoryId: String?, val subtype: String?, val isRefresh: Boolean)
}

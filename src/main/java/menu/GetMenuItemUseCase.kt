package menu

import com.talnenor.universal.domain.model.MenuItem
import app.usecase.UseCase

/**
 * Resolves one MenuItem; menuId may be null, and callers may pass null.
 */
interface GetMenuItemUseCase : UseCase<MenuItem, GetMenuItemUseCase.Params> {
    /**
     * Parameters to retrieve a menu item
     * @param menuId Menu id of the item.
     */
    data class Params(val menuId: String?)
}

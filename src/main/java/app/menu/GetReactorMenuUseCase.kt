/*
 * Looks up one menu item's details by id: createFlow checks the params' menuId and delegates to
 * the repository's flow. A null menuId throws Failure.ParamsInvalid from createFlow itself, before
 * any flow exists.
 */
package app.menu

import app.provider.ProviderHolder
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import menu.GetMenuItemUseCase

class GetReactorMenuUseCase(
    private val reactorMenuRepository: ReactorMenuRepository,
    override val dispatcherProvider: ProviderHolder
) : GetMenuItemUseCase {

    override fun createFlow(params: GetMenuItemUseCase.Params): Flow<Result<MenuItem>> {
        val menuId = params.menuId
        if (menuId == null) {
            throw Failure.ParamsInvalid("menuId is null")
        }
        return reactorMenuRepository.getMenuItemDetails(menuId)
    }
}

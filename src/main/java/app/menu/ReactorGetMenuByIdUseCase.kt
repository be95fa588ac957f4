/*
 * Resolves one menu item as a flow. When a dealId is present, the item is looked up within that
 * deal using menuId and the optional groupIndex; otherwise it is fetched by menuId alone.
 */
package app.menu

import app.provider.ProviderHolder
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import menu.GetDealItemUseCase
import menu.GetDealItemUseCase.Params

class ReactorGetMenuByIdUseCase(
    private val reactorMenuRepository: ReactorMenuRepository,
    override val dispatcherProvider: ProviderHolder
) : GetDealItemUseCase {
    val scope: ProviderHolder
        get() = dispatcherProvider

    override fun createFlow(params: Params): Flow<Result<MenuItem>> {
        // menuId is required on both branches, so a null throws immediately even when dealId is
        // set.
        val menuId = params.menuId ?: throw Failure.ParamsInvalid("menuId is null")
        val dealId = params.dealId
        return if(dealId != null){
            reactorMenuRepository.getMenuItemInMenu(dealId, menuId, params.groupIndex)
        } else {
            reactorMenuRepository.getMenuItemById(menuId)
        }
    }
}

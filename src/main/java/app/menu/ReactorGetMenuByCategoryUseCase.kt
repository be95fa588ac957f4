/*
 * Builds one category's menu list as a flow. Repository results are unwrapped, run through the
 * filter store and re-wrapped as success. Only the "deals" category also adds coupon entries;
 * other categories pass the filtered list through unchanged.
 */
package app.menu

import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.CouponMenuItem
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import menu.GetMenuItemsUseCase
import menu.GetMenuItemsUseCase.Params
import menu.MenuFilterStore
import usecase2.GetCouponsUseCase

class ReactorGetMenuByCategoryUseCase(
    private val couponsUseCase: GetCouponsUseCase,
    private val reactorMenuRepository: ReactorMenuRepository,
    internal val menuFilterHandler: MenuFilterStore,
    override val dispatcherProvider: ProviderHolder
) : GetMenuItemsUseCase{

    override fun createFlow(params: Params): Flow<Result<List<MenuItem>>> {
        // A null categoryId throws as soon as createFlow is called, before any flow is returned.
        val categoryId = params.categoryId ?: throw Failure.ParamsInvalid("categoryId is null")
        // getOrThrow turns a repository failure into an exception raised during collection, so the
        // final map only ever emits Result.success.
        val menuItems = reactorMenuRepository.getMenuItemsByCategory(categoryId, params.subtype)
            .map { it.getOrThrow() }
            .map { menuFilterHandler.filterItems(it) }
            .flatMapLatest {
                // The deals category also lists the available coupons
                if (params.categoryId == "deals") {
                    // flatMapLatest cancels the coupon flow for an older list when a newer one
                    // arrives; a failed coupon result becomes null and adds no entries.
                    couponsUseCase.createFlow(UseCase.None())
                        .map { it.getOrNull() }
                        .map { products ->
                            it + products?.map { CouponMenuItem(it) }.orEmpty()
                        }
                } else {
                    return@flatMapLatest flowOf(it)
                }
            }
            .map { Result.success(it) }
        return menuItems
    }
}

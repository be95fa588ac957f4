/*
 * Returns the repository's full item-list flow unchanged, ignoring params.
 */
package app.menu

import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import menu.GetItemsUseCase

class ReactorGetMenuListUseCase(
    private val reactorMenuRepository: ReactorMenuRepository,
    override val dispatcherProvider: ProviderHolder
) : GetItemsUseCase {
    /**
     * Returns the same ProviderHolder as dispatcherProvider rather than a separate one.
     */
    val scope: ProviderHolder
        get() = dispatcherProvider

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<List<MenuItem>>> = reactorMenuRepository
        .getMenuItemList()
}

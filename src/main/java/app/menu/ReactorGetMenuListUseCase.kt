package app.menu

import app.provider.ProviderHolder
import app.usecase.EmptyParams
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import menu.GetItemsUseCase

class ReactorGetMenuListUseCase(
    private val reactorMenuRepository: ReactorMenuRepository,
    private val dispatcherProvider: ProviderHolder
) : GetItemsUseCase {
    override val scope: ProviderHolder
        get() = dispatcherProvider

    /**
     * The repository flow is returned as is, with no filtering, sorting or coupons added.
     */
    override fun doWork(params: EmptyParams): Flow<Result<List<MenuItem>>> = reactorMenuRepository
        .getMenuItemList()
}

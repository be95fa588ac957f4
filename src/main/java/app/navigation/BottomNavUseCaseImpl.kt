/*
 * Implements BottomNavUseCase by passing the repository's bottom navigation flow through
 * unchanged. It ignores Params and returns the injected provider as its coroutine context.
 */
package app.navigation

import app.provider.ProviderHolder
import navigation.BottomNavUseCase
import kotlinx.coroutines.flow.Flow
import com.talnenor.universal.domain.model.BottomNavItem

class BottomNavUseCaseImpl(
    private val repository: BottomNavRepository,
    override val dispatcherProvider: ProviderHolder
) : BottomNavUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: BottomNavUseCase.Params): Flow<Result<List<BottomNavItem>>> {
        return repository.getBottomNavItems()
    }
}

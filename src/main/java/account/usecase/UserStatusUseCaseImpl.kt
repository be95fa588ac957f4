package account.usecase

import app.account.UserRepository
import app.provider.ProviderHolder
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow

/**
 * @property userRepository The repository for user-related operations.
 * @property dispatcherProvider The coroutine context provider for dispatchers.
 */
class UserStatusUseCaseImpl(
    private val userRepository: UserRepository, override val dispatcherProvider: ProviderHolder
) : UserStatusUseCase {

    /**
     * The flow comes straight from userRepository.clearUserInfo(), with params unused and no mapping
     * applied.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        return userRepository.clearUserInfo()
    }
}

/*
 * Changes the account password by passing the old and new passwords from the params straight to
 * the repository and returning its Boolean result flow as is, with no checks here.
 */
package app.account

import account.usecase.ChangePasswordUseCase
import app.provider.ProviderHolder
import auth.usecase.AccountRepository
import kotlinx.coroutines.flow.Flow

class PasswordUseCaseImpl(
    private val passwordRepository: AccountRepository,
    override val dispatcherProvider: ProviderHolder
) : ChangePasswordUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: ChangePasswordUseCase.Param): Flow<Result<Boolean>> =
        passwordRepository.changePassword(params.oldPassword, params.newPassword)
}

/*
 * Forwards a password reset request to the account repository and returns its flow unchanged.
 */
package auth.usecase

import account.usecase.ResetPasswordUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

class ChangePasswordUseCaseImpl(
    private val passwordRepository: AccountRepository,
    override val dispatcherProvider: ProviderHolder
) : ResetPasswordUseCase {

    override fun createFlow(params: ResetPasswordUseCase.Param): Flow<Result<Boolean>> {
        // The new password goes first, then the confirmation code.
        return passwordRepository.resetPassword(params.newPassword, params.confirmationCode)
    }
}

/*
 * Starts account verification for an email by returning the repository's verifyAccount flow as is.
 */
package auth.usecase

import account.usecase.ForgotPasswordUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

class ForgotPasswordUseCaseImpl(
    private val passwordRepository: AccountRepository,
    override val dispatcherProvider: ProviderHolder
) : ForgotPasswordUseCase {
    override fun createFlow(params: ForgotPasswordUseCase.Param): Flow<Result<Boolean>> {
        // The email is passed on without validation.
        return passwordRepository.verifyAccount(params.email)
    }
}

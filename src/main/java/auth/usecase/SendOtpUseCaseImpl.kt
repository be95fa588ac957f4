package auth.usecase

import account.usecase.VerifyOtpUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

class SendOtpUseCaseImpl(
    private val otpRepo: EmailCheckRepository,
    override val dispatcherProvider: ProviderHolder,
) : VerifyOtpUseCase {
    /**
     * Passes params.otp to checkEmailExists and returns that flow unchanged.
     */
    override fun createFlow(params: VerifyOtpUseCase.Params): Flow<Result<Boolean>> =
        otpRepo.checkEmailExists(params.otp)
}

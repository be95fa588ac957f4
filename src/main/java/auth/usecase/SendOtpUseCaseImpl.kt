package auth.usecase

import account.usecase.VerifyOtpUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

class SendOtpUseCaseImpl(
    private val otpRepo: EmailCheckRepository,
    override val dispatcherProvider: ProviderHolder,
) : VerifyOtpUseCase {
    /**
     * Passes params.otp to verifyOtp and returns that flow unchanged.
     */
    override fun createFlow(params: VerifyOtpUseCase.Param): Flow<Result<Boolean>> =
        otpRepo.verifyOtp(params.otp)
}

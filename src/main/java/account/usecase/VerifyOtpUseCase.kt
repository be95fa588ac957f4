/*
 * Declares a Boolean-yielding use case that takes one OTP string.
 */
package account.usecase

import app.usecase.UseCase

interface VerifyOtpUseCase: UseCase<Boolean, VerifyOtpUseCase.Param> {
    data class Param(val otp: String)
}

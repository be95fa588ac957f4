/*
 * Declares a Boolean use case that takes a new password and a confirmation code.
 */
package account.usecase

import app.usecase.UseCase

interface ResetPasswordUseCase : UseCase<Boolean, ResetPasswordUseCase.Param> {
    data class Param(val newPassword: String, val confirmationCode: String)
}

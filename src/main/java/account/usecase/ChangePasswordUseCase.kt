/*
 * Declares a Boolean-yielding use case that takes the old and new passwords.
 */
package account.usecase

import app.usecase.UseCase

interface ChangePasswordUseCase : UseCase<Boolean, ChangePasswordUseCase.Param> {
    data class Param(
        val oldPassword: String, val newPassword: String
    )
}

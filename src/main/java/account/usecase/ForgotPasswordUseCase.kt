/*
 * Declares a Boolean-yielding use case whose request carries one email.
 */
package account.usecase

import app.usecase.UseCase

interface ForgotPasswordUseCase : UseCase<Boolean, ForgotPasswordUseCase.Param> {
    data class Param(val email: String)
}

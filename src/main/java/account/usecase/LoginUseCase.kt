/*
 * Declares a Boolean-yielding use case that takes a user name and a password.
 */
package account.usecase

import app.usecase.UseCase

interface LoginUseCase : UseCase<Boolean, LoginUseCase.Param> {
    data class Param(val userName: String, val password: String)
}

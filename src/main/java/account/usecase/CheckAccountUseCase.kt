/*
 * Declares a Boolean use case that takes user input and an optional password.
 */
package account.usecase

import app.usecase.UseCase

interface CheckAccountUseCase : UseCase<Boolean, CheckAccountUseCase.Params> {
    data class Params(val userInput: String, val password: String?)
}

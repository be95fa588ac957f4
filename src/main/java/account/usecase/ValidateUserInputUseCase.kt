/*
 * Declares a Boolean-yielding use case that takes one user-input string.
 */
package account.usecase

import app.usecase.UseCase

interface ValidateUserInputUseCase: UseCase<Boolean, ValidateUserInputUseCase.Param> {
    data class Param(val userInput: String)
}

package account.usecase

import app.usecase.UseCase

/**
 * Yields a Boolean and takes UseCase.Companion as its only parameter.
 */
interface DeleteAccountUseCase : UseCase<Boolean, UseCase.Companion>

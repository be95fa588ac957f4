package account.usecase

import app.usecase.UseCase

/**
 * Yields a Boolean and takes UseCase.UseCaseCompanion as its only parameter.
 */
interface DeleteAccountUseCase : UseCase<Boolean, UseCase.UseCaseCompanion>

package account.usecase

import app.usecase.UseCase

/**
 * Emits Boolean values and takes UseCase.UseCaseCompanion. It declares no members of its own.
 */
interface UserStatusUseCase : UseCase<Boolean, UseCase.UseCaseCompanion> {

}

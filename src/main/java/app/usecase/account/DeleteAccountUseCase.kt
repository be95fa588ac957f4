/*
 * A use case contract whose flow yields Boolean results from UseCaseCompanion parameters.
 */
package app.usecase.account

import app.usecase.UseCase

interface DeleteAccountUseCase : UseCase<Boolean, UseCase.UseCaseCompanion>

/*
 * UseCase typed on String and UseCaseCompanion, without Java wildcards on String.
 */
package auth2

import app.usecase.UseCase

interface EmailValidationUseCase : UseCase<@JvmSuppressWildcards String, UseCase.UseCaseCompanion>

/*
 * Use case yielding a Boolean result, with UseCaseCompanion as its parameter type.
 */
package app.products

import app.usecase.UseCase

interface BooleanUseCase : UseCase<Boolean, UseCase.UseCaseCompanion>

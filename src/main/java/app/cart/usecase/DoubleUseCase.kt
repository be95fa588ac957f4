/*
 * Declares a use case that yields a Double and takes the shared UseCaseCompanion as its parameter.
 */
package app.cart.usecase

import app.usecase.UseCase

interface DoubleUseCase : UseCase<Double, UseCase.UseCaseCompanion>

/*
 * Declares a parameterless use case yielding a Boolean, taking UseCase.UseCaseCompanion as its
 * params.
 */
package app.localisation.query

import app.usecase.UseCase

interface StoreFlagQuery: UseCase<Boolean, UseCase.UseCaseCompanion>

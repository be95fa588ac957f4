/*
 * Declares a use case that gives a Boolean and takes no parameters.
 */
package app.market

import app.usecase.UseCase

interface FlagQuery : UseCase<Boolean, UseCase.None>

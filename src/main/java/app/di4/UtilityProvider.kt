/*
 * Returns a new Utility on each call, built without arguments or scope lookups.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import util.Utility

object UtilityProvider : Function2<Scope, ParametersHolder, Utility> {
    override fun invoke(scope: Scope, params: ParametersHolder): Utility =
        Utility()
}

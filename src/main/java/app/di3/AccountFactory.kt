/*
 * Koin definition that builds an OpeningTimeHelperImpl, resolving its one constructor argument by
 * type from the scope.
 */
package app.di3

import openingtime.OpeningTimeHelper
import openingtime.OpeningTimeHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AccountFactory: (Scope, ParametersHolder) -> OpeningTimeHelper = { it, _ ->
    OpeningTimeHelperImpl(it.get())
}

/*
 * Returns a new VegetarianMenuFilter on each call, built with its no-argument constructor, so no
 * Koin definitions are needed.
 */
package app.di4

import app.caltadex.VegetarianMenuFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigStoreProvider : Function2<Scope, ParametersHolder, VegetarianMenuFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): VegetarianMenuFilter =
        VegetarianMenuFilter()
}

/*
 * Builds a BasicRepository for Koin without resolving anything from the scope, and ignores any
 * parameters passed in the ParametersHolder.
 */
package app.di3

import data.reactor.localisation.BasicRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasicRepositoryDefinition : Function2<Scope, ParametersHolder, BasicRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BasicRepository = BasicRepository()
}

/*
 * Koin definition that builds a HomeRepositoryImpl from a HomeConfigMapper and a HomeService
 * resolved from the scope. The constructor takes the service first, even though the mapper is
 * resolved first.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reactor.promotion.HomeConfigMapper
import app.reactor.promotion.HomeRepositoryImpl
import app.reactor.promotion.HomeService

object ProfileUseCaseDefinition : Function2<Scope, ParametersHolder, HomeRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRepositoryImpl {
        val homeMapper: HomeConfigMapper = scope.get()
        val homeService: HomeService = scope.get()
        return HomeRepositoryImpl(homeService, homeMapper)
    }
}

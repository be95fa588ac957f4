/*
 * Builds an OpeningTimeRepository from the scope's LocalisationService, OpeningTimeHelper and
 * MarketConfigStore, passed positionally in that order; parameters given at injection are not
 * used.
 */
package app.di3

import app.store.MarketConfigStore
import data.reactor.localisation.LocalisationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import openingtime.OpeningTimeHelper
import openingtime.OpeningTimeRepository

object CheckoutCoordinatorDefinition : Function2<Scope, ParametersHolder, OpeningTimeRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OpeningTimeRepository = OpeningTimeRepository(
        scope.get<LocalisationService>(),
        scope.get<OpeningTimeHelper>(),
        scope.get<MarketConfigStore>()
    )
}

/*
 * Builds an AnalyticInteractor from the Koin scope, resolving all five constructor arguments by
 * their parameter types in argument order; any missing definition throws before the interactor is
 * constructed.
 */
package app.di4

import app.ordertracking.AnalyticInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddressSearchFactory : Function2<Scope, ParametersHolder, AnalyticInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticInteractor =
        AnalyticInteractor(
            analyticsTracker = scope.get(),
            deliveryEtaTrigger = scope.get(),
            storeAvailabilityProvider = scope.get(),
            quoteCheckoutResolver = scope.get(),
            addressCheckoutResolver = scope.get()
        )
}

/*
 * Assembles a ProfileAnalyticInteractor for Koin by resolving an analytic tracker and four stores
 * from the scope, each by type alone. The parameters holder passed in is not read.
 */
package app.di4

import analytics2.AnalyticTracker
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import profile.viewmodel.ProfileAnalyticInteractor

object ProfileAnalyticInteractorDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ProfileAnalyticInteractor> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ProfileAnalyticInteractor {
       // Any of these five lookups throws if its type has no unqualified definition.
       return  ProfileAnalyticInteractor(
           p1.get(AnalyticTracker::class, null, null),
           p1.get(UserStore::class, null, null),
           p1.get(OrderTimingStore::class, null, null),
           p1.get(MarketConfigStore::class, null, null),
           p1.get(CustomerStatusStore::class, null, null)
       )
    }
}

/*
 * Builds PlacesServiceImpl for Koin from the scope's Android Context and MarketConfigStore, both
 * resolved without a qualifier. The parameters holder is not read, and a missing Context binding
 * makes get throw.
 */
package app.di4

import android.content.Context
import app.store.MarketConfigStore
import location.PlacesServiceImpl

object PlacesServiceDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PlacesServiceImpl> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): PlacesServiceImpl {
       return  PlacesServiceImpl(
           p1.get(Context::class, null, null),
           p1.get(MarketConfigStore::class, null, null)
       )
    }
}

/*
 * Builds ReactorGetDispositionUseCase for Koin from the scope's OrderTimingStore and
 * ProviderHolder, both looked up by type without a qualifier. The parameters holder is ignored,
 * and the argument order follows the constructor.
 */
package app.di4

import app.localisation2.ReactorGetDispositionUseCase
import app.provider.ProviderHolder
import app.store.OrderTimingStore

object ReactorGetDispositionUseCaseDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ReactorGetDispositionUseCase> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ReactorGetDispositionUseCase {
       return  ReactorGetDispositionUseCase(
           p1.get(OrderTimingStore::class, null, null),
           p1.get(ProviderHolder::class, null, null)
       )
    }
}

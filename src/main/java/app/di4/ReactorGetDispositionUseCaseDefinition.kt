package app.di4

import app.localisation2.ReactorGetDispositionUseCase
import app.provider.ProviderHolder
import app.store.OrderTimingStore

object ReactorGetDispositionUseCaseDefinition: Function2<fw.a_2, cw.a_2, ReactorGetDispositionUseCase> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): ReactorGetDispositionUseCase {
       // Needs OrderTimingStore and ProviderHolder; p2 is never read here.
       return  ReactorGetDispositionUseCase(
           p1.b(OrderTimingStore::class, null, null),
           p1.b(ProviderHolder::class, null, null)
       )
    }
}

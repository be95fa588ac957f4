/*
 * Koin definition that builds a new InMemoryCacheStore with no dependencies; appModule registers
 * it as the CacheStore single, so consumers share one instance.
 */
package app.di4

import cache.InMemoryCacheStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheStoreDefinition private constructor() : (Scope, ParametersHolder) -> InMemoryCacheStore {
    companion object {
        @JvmField
        val instance = CacheStoreDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): InMemoryCacheStore {
        return InMemoryCacheStore()
    }
}

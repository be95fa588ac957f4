/*
 * Keeps one Koin scope per lifecycle owner. Construction registers a ScopeLifecycleObserver, which
 * calls createScope on create and closes and clears the scope on destroy. createScope does nothing
 * while a scope is held. Otherwise it reuses a scope registered under the owner's scopeId or
 * builds one with ScopeOwnerFactory.
 */
package app.di.scope

import core.KoinInstance
import androidx.lifecycle.LifecycleOwner
import scopes.Scope
import util.scopeId

class KoinScopeHolder<T : Any>(
    val lifecycleOwner: LifecycleOwner,
    val koin: KoinInstance
) {
    var scope: Scope? = null
    val scopeFactory: (KoinInstance.() -> Scope) = ScopeOwnerFactory(lifecycleOwner)

    fun createScope() {
        if (scope == null) {
            koin.logger.log("Create scope: $scope for $lifecycleOwner")
            scope = koin.getScopeOrNull(lifecycleOwner.scopeId) ?: scopeFactory.invoke(koin)
        }
    }

    init {
        koin.logger.log("setup scope: $scope for $lifecycleOwner")
        @Suppress("UNCHECKED_CAST")
        lifecycleOwner.lifecycle.addObserver(ScopeLifecycleObserver(this as KoinScopeHolder<Any>, logger = koin.logger))
    }
}

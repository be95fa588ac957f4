/*
 * Gets or creates the owner's Koin scope, keyed by its scopeId, typed by its class and bound to
 * it.
 */
package app.di.scope

import core.KoinInstance
import androidx.lifecycle.LifecycleOwner
import app.key.TypeKey
import scopes.Scope
import util.scopeId

class ScopeOwnerFactory(private val owner: LifecycleOwner) : (KoinInstance) -> Scope {
    override fun invoke(koin: KoinInstance): Scope =
        koin.getOrCreateScope(owner.scopeId, TypeKey(owner::class), owner)
}

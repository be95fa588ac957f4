/*
 * Tracks scope qualifiers in a set and scopes by id in a concurrent map, both seeded at
 * construction with a root scope whose qualifier and id are "_root_".
 */
package scope

import app.key.StringKey
import app.key.Key
import scoping.Scope
import koin.KoinInstance
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(private val _koin: KoinInstance) {
	val scopes: HashSet<Key> = HashSet()
	val scopesById: ConcurrentHashMap<String, Scope> = ConcurrentHashMap()

	/**
	 * Property initializers and init blocks run in declaration order, so rootScope exists before
	 * init registers it.
	 */
	val rootScope: Scope = Scope(rootScopeQualifier, "_root_", true, _koin)

	/**
	 * Prepare root scope
	 */
	init {
		// track it
		scopes += rootScope.qualifier
		scopesById[rootScope.id] = rootScope
	}

	companion object {
		@JvmField
		val rootScopeQualifier: StringKey = StringKey("_root_")
	}

}

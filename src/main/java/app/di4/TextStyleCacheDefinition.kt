/*
 * Koin definition that builds a new TextStyleCache with no dependencies on each invocation,
 * ignoring any lookup parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import textformat.TextStyleCache

class TextStyleCacheDefinition private constructor() : (Scope, ParametersHolder) -> TextStyleCache {
    companion object {
        @JvmField
        val instance = TextStyleCacheDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): TextStyleCache {
        return TextStyleCache()
    }
}

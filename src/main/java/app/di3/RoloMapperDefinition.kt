/*
 * Builds a RoloRequestMapperIml without any scope lookups; injection parameters are ignored and
 * each call constructs a new instance.
 */
package app.di3

import com.talnenor.universal.data.reactor.cart.request.RoloRequestMapperIml
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RoloMapperDefinition : Function2<Scope, ParametersHolder, RoloRequestMapperIml> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RoloRequestMapperIml = RoloRequestMapperIml()
}

/*
 * Koin definition creating DefaultDispositionMapper, which needs nothing from the scope or the
 * parameters.
 */
package app.di3

import cart.mapping.DefaultDispositionMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultDispositionMapperFactory : Lambda<DefaultDispositionMapper>(2), Function2<Scope, ParametersHolder, DefaultDispositionMapper> {
    /**
     * Every call constructs a new instance, and how often it runs depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DefaultDispositionMapper()
}

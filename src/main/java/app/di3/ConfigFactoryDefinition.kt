/*
 * Builds a FeatureConfigRepository without any scope lookups; the ParametersHolder is ignored, and
 * each call constructs a new instance.
 */
package app.di3

import app.config3.FeatureConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigFactoryDefinition : Function2<Scope, ParametersHolder, FeatureConfigRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FeatureConfigRepository = FeatureConfigRepository()
}

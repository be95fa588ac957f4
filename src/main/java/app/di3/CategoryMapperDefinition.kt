/*
 * Koin definition that builds a CategoryMapperImpl with no dependencies and ignores the supplied
 * parameters.
 */
package app.di3

import category.CategoryMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryMapperDefinition : Function2<Scope, ParametersHolder, CategoryMapperImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryMapperImpl {
        return CategoryMapperImpl()
    }
}

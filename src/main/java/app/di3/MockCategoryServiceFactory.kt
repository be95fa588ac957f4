/*
 * Koin definition building MockCategoryService from one dependency resolved from the scope, with
 * the parameters holder left unused.
 */
package app.di3

import category.MockCategoryService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MockCategoryServiceFactory : Lambda<MockCategoryService>(2), Function2<Scope, ParametersHolder, MockCategoryService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MockCategoryService(scope.get())
}

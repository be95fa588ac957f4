/*
 * Builds a ProductDetailMapper from the currency formatter and the menu item detail UI mapper,
 * each resolved by its parameter type from the Koin scope.
 */
package app.di4

import app.menu4.ProductDetailMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionViewModelFactory : Function2<Scope, ParametersHolder, ProductDetailMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductDetailMapper =
        ProductDetailMapper(
            currencyFormatter = scope.get(),
            menuItemDetailUiMapper = scope.get()
        )
}

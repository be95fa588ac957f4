/*
 * Koin definition that returns a fresh ProductContentMapper and takes nothing from the scope.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.repository.ProductContentMapper

val CartSyncFactory: (Scope, ParametersHolder) -> ProductContentMapper = { it, _ ->
    ProductContentMapper()
}

/*
 * Creates a Retrofit proxy for ProductContentService from the unqualified Retrofit instance in the
 * scope; Koin throws if no default Retrofit is registered.
 */
package app.di3

import product.repository.ProductContentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val CartApiServiceFactory: (Scope, ParametersHolder) -> ProductContentService =
    { scope, _ ->
        scope.get<Retrofit>().create(ProductContentService::class.java)
    }

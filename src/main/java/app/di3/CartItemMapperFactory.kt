/*
 * Creates a new CartItemToItemRequestMapper from its no-argument constructor; the scope and the
 * parameters go unused.
 */
package app.di3

import com.talnenor.universal.data.reactor.cart.mapper.CartItemToItemRequestMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CartItemMapperFactory: (Scope, ParametersHolder) -> CartItemToItemRequestMapper =
    { _, _ ->
        CartItemToItemRequestMapper()
    }

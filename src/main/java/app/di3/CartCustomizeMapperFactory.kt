/*
 * Builds CartItemCustomizeToItemRequestMapper for Koin, resolving its single constructor argument
 * from the scope by declared type; resolution fails if nothing matches.
 */
package app.di3

import com.talnenor.universal.data.reactor.cart.mapper.CartItemCustomizeToItemRequestMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CartCustomizeMapperFactory: (Scope, ParametersHolder) -> CartItemCustomizeToItemRequestMapper =
    { scope, _ ->
        CartItemCustomizeToItemRequestMapper(
            scope.get(),
        )
    }

/*
 * Creates a new MenuItemSelectToItemRequestMapper from its no-argument constructor; the scope and
 * the parameters go unused.
 */
package app.di3

import com.talnenor.universal.data.reactor.cart.mapper.MenuItemSelectToItemRequestMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MenuItemMapperFactory: (Scope, ParametersHolder) -> MenuItemSelectToItemRequestMapper =
    { _, _ ->
        MenuItemSelectToItemRequestMapper()
    }

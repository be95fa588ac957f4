/*
 * Creates a new OrderHistoryConverterImpl from its no-argument constructor, ignoring the scope and
 * the parameters.
 */
package app.di3

import app.orderhistory2.OrderHistoryConverterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CartSessionFactory: (Scope, ParametersHolder) -> OrderHistoryConverterImpl =
    { _, _ ->
        OrderHistoryConverterImpl()
    }

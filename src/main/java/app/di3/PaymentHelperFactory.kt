/*
 * Creates a new LoyaltyMapperImpl from its no-argument constructor.
 */
package app.di3

import app.loyalty3.LoyaltyMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PaymentHelperFactory: (Scope, ParametersHolder) -> LoyaltyMapperImpl = { _, _ ->
    LoyaltyMapperImpl()
}

/*
 * Takes the Retrofit registered as name_retrofit_for_customer_service and passes it, with the
 * scope, through withAccountErrors. It then creates the AccountApi proxy from the returned
 * instance.
 */
package app.di3

import account2.AccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal val CustomerApiServiceFactory: (Scope, ParametersHolder) -> AccountApi = { scope, _ ->
    scope.get<Retrofit>(named("name_retrofit_for_customer_service")).withAccountErrors(scope).create(AccountApi::class.java)
}

/*
 * Creates the PaymentConfigApi Retrofit service from the Retrofit registered under
 * name_retrofit_for_config_service, the same qualified instance that ConfigApiDefinition uses, not
 * the default one.
 */
package app.di3

import payment.PaymentConfigApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

object ServiceApiDefinition : Function2<Scope, ParametersHolder, PaymentConfigApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PaymentConfigApi = (scope.get<Retrofit>(named("name_retrofit_for_config_service"))).create()
}

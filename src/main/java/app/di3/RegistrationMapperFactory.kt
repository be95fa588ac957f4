/*
 * Koin definition producing a new RegistrationRequestMapperImpl without dependencies; it is
 * registered as a factory, so each lookup gets a separate instance.
 */
package app.di3

import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapper
import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RegistrationMapperFactory: (Scope, ParametersHolder) -> RegistrationRequestMapper = { it, _ ->
    RegistrationRequestMapperImpl()
}

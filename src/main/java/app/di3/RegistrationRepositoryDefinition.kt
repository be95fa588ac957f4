/*
 * Koin definition that builds the registration repository from eight dependencies resolved from
 * the scope and ignores its parameters. It returns the result under the RegistrationRepository
 * interface, so consumers see only that type and not RegistrationRepositoryImpl. The dependencies
 * are the account API, the auth token source, a user mapper, the user repository, the market
 * config store, two request mappers and a registration use-case factory.
 */
package app.di3

import account2.AccountApi
import account2.UserMapper
import com.talnenor.universal.data.reactor.user.AccountRequestMapper
import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.registration.RegistrationRepositoryImpl
import app.store.AuthTokenSource
import app.store.MarketConfigStore
import registration.RegistrationUseCaseFactory
import app.account.RegistrationRepository
import app.account.UserRepository

object RegistrationRepositoryDefinition : Function2<Scope, ParametersHolder, RegistrationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationRepository {
        // Each get call infers the type to resolve from the local's declared type, so every
        // annotation below is required. Changing one to a different type resolves a different
        // definition, and a lookup fails if no definition is registered for that type.
        val accountApi: AccountApi = scope.get()
        val tokenSource: AuthTokenSource = scope.get()
        val userMapper: UserMapper = scope.get()
        val userRepo: UserRepository = scope.get()
        val configStore: MarketConfigStore = scope.get()
        val accountRequest: AccountRequestMapper = scope.get()
        val registrationFactory: RegistrationUseCaseFactory = scope.get()
        val registrationRequest: RegistrationRequestMapper = scope.get()

        // Named arguments keep this call correct if the constructor's parameters are reordered.
        // Several names differ from the locals, such as accountRequest becoming
        // accountRequestMapper.
        return RegistrationRepositoryImpl(
            accountService = accountApi,
            userTokenManager = tokenSource,
            userMapper = userMapper,
            userRepository = userRepo,
            marketConfigManager = configStore,
            accountRequestMapper = accountRequest,
            registrarFactory = registrationFactory,
            registrationRequestMapper = registrationRequest
        )
    }
}

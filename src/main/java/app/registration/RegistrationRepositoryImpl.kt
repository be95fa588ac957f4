/*
 * Sign-up and registration calls are turned into flows that emit Result values, but failures are
 * thrown inside the flow rather than emitted as Result.failure. Sign-up follows the auth token
 * flow and needs a bearer token and a market country code. It then creates the account, maps the
 * response to a User and stores it before emitting. Registration maps its data to a request and
 * hands it to a registrar chosen by the request's type.
 */
package app.registration

import app.account.RegistrationRepository
import app.account.UserRepository
import app.helpers.toBearerHeader
import app.store.AuthTokenSource
import app.store.MarketConfigStore
import account2.AccountApi
import account2.UserMapper
import auth.error.UnsupportedAuthMethodException
import com.talnenor.universal.data.reactor.user.AccountRequestMapper
import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapper
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.RegistrationData
import com.talnenor.universal.domain.model.SignUpData
import com.talnenor.universal.domain.model.User
import com.talnenor.universal.domain.reactor.user.HaveNoAuthorizeTokenException
import com.talnenor.universal.domain.reactor.user.HaveNoXTenantException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import registration.RegistrationUseCaseFactory
import state.UiState

internal class RegistrationRepositoryImpl(
        private val accountService: AccountApi,
        private val userTokenManager: AuthTokenSource,
        private val userMapper: UserMapper,
        private val userRepository: UserRepository,
        private val marketConfigManager: MarketConfigStore,
        private val accountRequestMapper: AccountRequestMapper,
        private val registrarFactory: RegistrationUseCaseFactory,
        private val registrationRequestMapper: RegistrationRequestMapper
) : RegistrationRepository {

    override fun signUp(data: SignUpData): Flow<Result<User>> {
        // flatMapLatest cancels any account creation still running when a new token is emitted and
        // starts again with that token. A null token throws HaveNoAuthorizeTokenException, which
        // ends the flow with an error.
        return userTokenManager.getAuthTokenFlow().flatMapLatest { token ->
            val bearer = token?.toBearerHeader() ?: throw HaveNoAuthorizeTokenException()
            // Only the presence of a market tenant is required here
            marketConfigManager.countryCode ?: throw HaveNoXTenantException()
            val accountRequest = accountRequestMapper.toAccountRequest(
                    email = data.email,
                    phone = data.phone,
                    accountName = data.name,
                    gender = data.gender,
                    birthday = data.birthday,
                    emailOptIn = data.marketingEmail,
                    smsOptIn = data.marketingSMS
            )
            // onEach saves the user in userRepository before Result.success is emitted, so a
            // collector always sees the stored user already set.
            accountService.createAccount(
                    token = bearer,
                    accountRequest = accountRequest
            ).map { userMapper.map(it, null) }.onEach(userRepository::setUser).map { Result.success(it) }
        }
    }

    override fun register(data: RegistrationData): Flow<Result<Boolean>> {
        // Mapping and registrar lookup run as soon as register is called, not when the flow is
        // collected, so an unsupported type throws straight to the caller.
        val request = registrationRequestMapper.toRegistrationRequest(data)
        // The registration strategy is picked from the mapped request's type; a type without one,
        // or a registrar that gives no flow, is an unsupported method.
        val registrar = registrarFactory.create(request.type)
            ?: throw Failure.AuthException.UnsupportedAuthMethodError
        return (registrar.register(request) ?: throw Failure.AuthException.UnsupportedAuthMethodError)
                .catch { error ->
                    if (error is UnsupportedAuthMethodException) {
                        // The registrar's UnsupportedAuthMethodException is turned into the domain
                        // failure, and any other error is rethrown unchanged.
                        throw Failure.AuthException.UnsupportedAuthMethodError
                    }
                    throw error
                }
                .map {
                    // Empty ends the flow with UserAlreadyExistedError, and Idle emits
                    // Result.success(true).
                    when (it) {
                        is UiState.Empty -> throw Failure.AuthException.UserAlreadyExistedError
                        is UiState.Idle -> Result.success(true)
                    }
                }
    }
}

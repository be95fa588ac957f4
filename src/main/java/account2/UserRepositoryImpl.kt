/*
 * Implements the user repository by combining the account HTTP API, a login-status API, the
 * Amplify auth client and local stores for the user, market config and auth token. Account calls
 * start from the auth token flow: each emitted token becomes a bearer header, and flatMapLatest
 * cancels the running request when a newer token arrives. A missing token or country code ends the
 * chain with HaveNoAuthorizeTokenException or HaveNoXTenantException. Successful fetches and
 * updates write the mapped user into the user store before success is emitted.
 */
package account2

import app.account.UserRepository
import app.helpers.toBearerHeader
import app.store.AuthTokenSource
import app.store.MarketConfigStore
import app.store.UserStore
import com.talnenor.universal.data.reactor.user.AccountRequestMapper
import com.talnenor.universal.data.reactor.user.ElectionsRequest
import com.talnenor.universal.data.reactor.user.PreferencesRequest
import com.talnenor.universal.domain.model.UpdateUserData
import com.talnenor.universal.domain.model.User
import com.talnenor.universal.domain.reactor.user.HaveNoAuthorizeTokenException
import com.talnenor.universal.domain.reactor.user.HaveNoXTenantException
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class UserRepositoryImpl(
    private val accountService: AccountApi,
    private val userMapper: UserMapper,
    private val userManager: UserStore,
    private val marketConfigManager: MarketConfigStore,
    private val userTokenManager: AuthTokenSource,
    private val accountRequestMapper: com.talnenor.universal.data.reactor.user.AccountRequestMapper,
    private val logOutService: LoginStatusApi
) : UserRepository {

    override fun logout(): Flow<Result<Boolean>> {
        // Each value from the login-status flow is wrapped as a success Result; errors from that
        // flow are not caught here and reach the collector.
        return logOutService.isLoggedIn().map { isLoggedIn ->
            Result.success(isLoggedIn)
        }
    }

    /**
     * Reports missing prerequisites as failed Result values instead of throwing, so collectors
     * receive them as ordinary emissions.
     */
    override fun getUser(): Flow<Result<User>> {
        return userTokenManager
            .getAuthTokenFlow()
            .flatMapLatest {
                // A null token yields a null header and takes the unauthorized branch.
                val authToken = it?.toBearerHeader()

                if (authToken != null) {
                    // The country code is only checked for presence; it is not sent with the
                    // request.
                    val countryCodeIso = marketConfigManager.countryCode

                    if (countryCodeIso == null) {
                        flowOf(Result.failure(HaveNoXTenantException()))
                    } else {
                        // The stored user's payment method is passed into the mapper, so it
                        // survives the refresh; with no stored user, null is passed.
                        accountService
                            .getAccount("$authToken")
                            .map { userResponse ->
                                userMapper.map(userResponse, userManager.getUser()?.paymentMethod)
                            }.onEach { user ->
                                userManager.setUser(user)
                            }.map {
                                // onEach stores the user before this step wraps it, so anyone
                                // reading the store after a success sees the fresh user.
                                Result.success(it)
                            }
                    }
                } else {
                    flowOf(Result.failure(HaveNoAuthorizeTokenException()))
                }
            }
    }

    override fun clearUserInfo(): Flow<Result<Boolean>> {
        // The flow is cold: the store is cleared only when it is collected, and again on every
        // collection.
        return flow {
            userManager.clear()
            emit(Result.success(true))
        }
    }

    override fun deleteUser(): Flow<Result<Boolean>> {
        // Unlike getUser, missing prerequisites are thrown inside flatMapLatest, so the collector
        // receives an exception rather than a failed Result.
        return userTokenManager.getAuthTokenFlow()
            .flatMapLatest {
                val authToken = it?.toBearerHeader()

                if (authToken != null) {
                    // The elvis throw only guards presence; the country code value itself is
                    // discarded.
                    marketConfigManager.countryCode ?: throw HaveNoXTenantException()

                    // The sign-in user goes with the account, so it can't sign in again.
                    accountService
                        .deleteAccount("$authToken")
                        .flatMapLatest { deleteSignInUser() }
                        .map { Result.success(true) }
                } else {
                    throw HaveNoAuthorizeTokenException()
                }
            }
    }

    /**
     * Bridges the Amplify callbacks into a flow. Success sends one Unit and closes the flow. An
     * error closes the flow with that exception, which then propagates through deleteUser.
     */
    private fun deleteSignInUser(): Flow<Unit> = callbackFlow {
        Amplify.Auth.deleteUser({ trySend(Unit); close() }, { close(it) })
        // awaitClose keeps the producer suspended until one of the callbacks closes the channel.
        awaitClose()
    }

    override fun setUser(user: User) {
        userManager.setUser(user)
    }

    /**
     * Follows the same token and country-code checks as deleteUser, including throwing on failure.
     */
    override fun updateUser(updateUserData: UpdateUserData): Flow<Result<Boolean>> {
        return userTokenManager.getAuthTokenFlow()
            .flatMapLatest {
                val authToken = it?.toBearerHeader()

                if (authToken != null) {
                    marketConfigManager.countryCode ?: throw HaveNoXTenantException()

                    accountService
                        .updateAccount(
                            token = "$authToken",
                            accountRequest = accountRequestMapper.toAccountRequest(
                                email = updateUserData.email,
                                phone = updateUserData.phone,
                                accountName = updateUserData.name,
                                gender = updateUserData.gender,
                                birthday = updateUserData.birthday,
                                emailOptIn = updateUserData.isReceiveMarketing,
                                smsOptIn = updateUserData.isReceiveMarketing,
                                preferences = PreferencesRequest(
                                    elections = ElectionsRequest(
                                        marketingEmail = updateUserData.isReceiveMarketing,
                                        marketingSMS = updateUserData.isReceiveMarketing
                                    ),
                                    paymentType = updateUserData.paymentType
                                )
                            )
                        ).map { response ->
                            userManager.setUser(
                                user = userMapper.map(
                                    userDto = response,
                                    additionalEmail = updateUserData.additionalPaymentData
                                )
                            )

                            // Success is emitted only after the mapped response has been written
                            // to the user store.
                            Result.success(true)
                        }
                } else {
                    throw HaveNoAuthorizeTokenException()
                }
            }
    }
}

package auth2

import account2.AccountApi
import account2.UserMapper
import app.helpers.toBearerHeader
import app.store.AuthTokenSource
import app.store.UserStore
import com.talnenor.universal.data.reactor.user.AccountRequestMapper
import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.reactor.user.HaveNoAuthorizeTokenException
import com.talnenor.universal.domain.reactor.user.UserNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Answers from the stored user (UserStore) and the stored auth token; updateCustomer sends the
 * customer's name, email and phone to the account API with the rest of the stored user and keeps
 * UserStore in step with the answer. With no stored user the queries emit a failed Result with
 * UserNotFoundException.
 */
internal class UserRepositoryImpl(
    private val accountService: AccountApi,
    private val userMapper: UserMapper,
    private val userManager: UserStore,
    private val userTokenManager: AuthTokenSource,
    private val accountRequestMapper: AccountRequestMapper
) : UserRepository {

    override fun isLoggedIn(): Flow<Result<Boolean>> = flow {
        emit(Result.success(userManager.isLoggedIn()))
    }

    override fun getUserEmail(): Flow<Result<String>> = flow {
        val user = userManager.getUser()
        emit(if (user != null) Result.success(user.email) else Result.failure(UserNotFoundException()))
    }

    /**
     * A guest is someone without a stored user.
     */
    override fun isGuest(): Flow<Result<Boolean>> = flow {
        emit(Result.success(!userManager.isLoggedIn()))
    }

    /**
     * True while an auth token is stored.
     */
    override fun hasPin(): Flow<Result<Boolean>> =
        userTokenManager.getAuthTokenFlow().map { Result.success(!it.isNullOrEmpty()) }

    /**
     * The customer's name is split at its first space into first and last name, the way
     * AccountName prints it. A missing token fails the flow with HaveNoAuthorizeTokenException.
     */
    override fun updateCustomer(customer: Customer): Flow<Result<Unit>> =
        userTokenManager.getAuthTokenFlow().flatMapLatest { token ->
            val bearer = token?.toBearerHeader() ?: throw HaveNoAuthorizeTokenException()
            val user = userManager.getUser() ?: throw UserNotFoundException()
            val accountName = if (customer.name == user.name.toString()) {
                user.name
            } else {
                AccountName(customer.name.substringBefore(" "), customer.name.substringAfter(" ", ""))
            }
            accountService.updateAccount(
                token = bearer,
                accountRequest = accountRequestMapper.toAccountRequest(
                    email = customer.email,
                    phone = customer.phone,
                    accountName = accountName,
                    gender = user.gender,
                    birthday = user.birthday,
                    emailOptIn = user.isReceiveMarketingEmail,
                    smsOptIn = user.isReceiveMarketingSms
                )
            ).map { userMapper.map(it, user.paymentMethod) }
                .onEach(userManager::setUser)
                .map { Result.success(Unit) }
        }

    /**
     * True when phone is the stored user's number, with or without its prefix.
     */
    override fun checkPhone(phone: String): Flow<Result<Boolean>> = flow {
        val user = userManager.getUser()
        if (user == null) {
            emit(Result.failure(UserNotFoundException()))
        } else {
            val stored = user.phone
            emit(Result.success(phone == stored.phoneNumber || phone == stored.prefix + stored.phoneNumber))
        }
    }
}

/*
 * Turns login input into a request, picks a login API by the request's type, and converts that
 * API's stream of login states into results. In login, the mapped params drive both the choice of
 * API and the call itself. Errors are translated before states are mapped: an unsupported method
 * becomes a domain failure and other errors pass through unchanged. getLoginState relays the
 * status source's results, swapping just one failure type.
 */
package app.auth.login

import app.login.LoginApiFactory
import app.login.LoginStatusSource
import auth.error.UnsupportedAuthMethodException
import auth.error.UserNotFoundException2
import auth.login.model.LoginResponseMapper
import auth.login.model.LoginState
import auth.usecase.LoginRepository
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestMapper
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.authorization.login.LoginData
import com.talnenor.universal.domain.model.authorization.login.LoginResult
import com.talnenor.universal.domain.reactor.user.UserTokenNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class LoginRepositoryImpl(
    private val authFactory: LoginApiFactory,
    private val loginRequestMapper: LoginRequestMapper,
    private val loginResponseMapper: LoginResponseMapper,
    private val userStatusChecker: LoginStatusSource
) : LoginRepository {

    /**
     * Only an Authenticated state yields a success. Unauthenticated and Pending are thrown as
     * failures instead of being wrapped in Result, so collectors must also handle exceptions from
     * the flow.
     */
    override fun login(data: LoginData): Flow<Result<LoginResult>> {
        val params = loginRequestMapper.toLoginParam(data)
        // catch sits before map, so it only sees errors from the API flow; the failures thrown
        // inside map pass through it untranslated.
        return authFactory.createLoginApi(params.type)
            .login(params)
            .catch { ex ->
                when (ex) {
                    is UnsupportedAuthMethodException -> throw Failure.AuthException.UnsupportedAuthMethodError
                    else -> throw ex
                }
            }
            .map { state ->
                when (state) {
                    is LoginState.Authenticated -> Result.success(loginResponseMapper.map(state))
                    is LoginState.Unauthenticated -> throw Failure.AuthException.UserNotExistError
                    is LoginState.Pending -> throw Failure.UnknownError(null)
                }
            }
    }

    override fun getLoginState(): Flow<Result<Boolean>> {
        // A missing user is reported as a missing token
        return userStatusChecker.isLoggedIn().map { res ->
            if (res.exceptionOrNull() is UserNotFoundException2) Result.failure(UserTokenNotFoundException())
            else res
        }
    }
}

/*
 * Performs a login from a request DTO and exposes its states as a flow.
 */
package app.login

import auth.login.model.LoginState
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestDto
import kotlinx.coroutines.flow.Flow

interface LoginApi {
    fun login(loginRequestDto: LoginRequestDto): Flow<LoginState>
}

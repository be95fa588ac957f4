/*
 * Contract for logging in with a given LoginData and for reading the login state, both as Result
 * flows.
 */
package auth.usecase

import com.talnenor.universal.domain.model.authorization.login.LoginData
import com.talnenor.universal.domain.model.authorization.login.LoginResult
import kotlinx.coroutines.flow.Flow

interface LoginRepository {
  fun login(loginData: LoginData): Flow<Result<LoginResult>>

  fun getLoginState(): Flow<Result<Boolean>>
}

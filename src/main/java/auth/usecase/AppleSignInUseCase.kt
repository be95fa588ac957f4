/*
 * Signs in with Apple: createFlow ignores params, calls loginRepository.login with
 * LoginData.Apple() and wraps the returned flow in AppleSignInFlow, which turns each LoginResult
 * into its userInfo.
 */
package auth.usecase

import account.usecase.GetUserInfoUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.authorization.login.LoginData
import com.talnenor.universal.domain.model.authorization.login.UserInfo
import kotlinx.coroutines.flow.Flow

class AppleSignInUseCase(
  val loginRepository: LoginRepository,
  override val dispatcherProvider: ProviderHolder
) : GetUserInfoUseCase {
  override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<UserInfo>> {
    return AppleSignInFlow(loginRepository.login(LoginData.Apple()))
  }

}

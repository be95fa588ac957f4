/*
 * Signs in with Google: createFlow ignores params, passes LoginData.Google() to
 * loginRepository.login and wraps the flow in GoogleSignInFlow, so callers receive userInfo or the
 * login failure.
 */
package auth.usecase

import account.usecase.SaveUserInfoUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.authorization.login.LoginData
import com.talnenor.universal.domain.model.authorization.login.UserInfo
import kotlinx.coroutines.flow.Flow

class GoogleSignInUseCase(
  val loginRepository: LoginRepository,
  override val dispatcherProvider: ProviderHolder
) : SaveUserInfoUseCase {
  override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<UserInfo>> {
    return GoogleSignInFlow(loginRepository.login(loginData =  LoginData.Google()))
  }


}

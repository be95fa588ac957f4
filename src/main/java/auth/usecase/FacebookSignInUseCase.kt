/*
 * Signs in with Facebook: createFlow ignores params, calls loginRepository.login with
 * LoginData.Facebook() and wraps it in FacebookSignInFlow, which emits each login's userInfo or
 * its failure.
 */
package auth.usecase

import account.usecase.RefreshUserInfoUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.authorization.login.LoginData
import com.talnenor.universal.domain.model.authorization.login.UserInfo
import kotlinx.coroutines.flow.Flow

class FacebookSignInUseCase(
  val loginRepository: LoginRepository,
  override val dispatcherProvider: ProviderHolder
) : RefreshUserInfoUseCase {
  override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<UserInfo>> {
    return FacebookSignInFlow(loginRepository.login(LoginData.Facebook()))
  }

}

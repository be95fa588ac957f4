package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.authorization.login.UserInfo

/**
 * Yields UserInfo and takes UseCase.UseCaseCompanion, so no request data.
 */
interface SaveUserInfoUseCase : UseCase<UserInfo, UseCase.UseCaseCompanion>

package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.authorization.login.UserInfo

/**
 * Yields UserInfo and takes UseCase.UseCaseCompanion as its only parameter.
 */
interface RefreshUserInfoUseCase : UseCase<UserInfo, UseCase.UseCaseCompanion>

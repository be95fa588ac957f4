package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.authorization.login.UserInfo

/**
 * Yields UserInfo and takes UseCase.Companion as its only parameter.
 */
interface RefreshUserInfoUseCase : UseCase<UserInfo, UseCase.Companion>

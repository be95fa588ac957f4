package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.User

/**
 * Yields a User model and takes UseCase.UseCaseCompanion as its only parameter.
 */
interface UpdateUserUseCase : UseCase<User, UseCase.UseCaseCompanion>

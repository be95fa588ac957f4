package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.NotificationPushPrimerInfo

/**
 * Yields NotificationPushPrimerInfo and takes UseCase.UseCaseCompanion as its only parameter.
 */
interface NotificationPrimerUseCase : UseCase<NotificationPushPrimerInfo, UseCase.UseCaseCompanion>

/*
 * Use case type that yields Loyalty values, using the base companion type.
 */
package app.loyalty

import app.usecase.UseCase
import com.talnenor.universal.domain.model.loyalty.Loyalty

interface LoyaltyUseCase :
    UseCase<Loyalty, UseCase.UseCaseCompanion>

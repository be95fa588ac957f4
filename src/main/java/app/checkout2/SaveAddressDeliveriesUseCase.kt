/*
 * Declares a use-case contract producing a list of SaveAddressDelivery entries.
 */
package app.checkout2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery

interface SaveAddressDeliveriesUseCase :
    UseCase<List<SaveAddressDelivery>, UseCase.UseCaseCompanion>

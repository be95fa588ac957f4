/*
 * Answers an address search by returning the place repository's search flow for the params' text,
 * with no further mapping or filtering applied here.
 */
package app.address

import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.LocalisationAddress
import kotlinx.coroutines.flow.Flow

internal class PlaceLocalisationAddressUseCase(
    private val placeRepository: PlaceRepository,
    override val dispatcherProvider: ProviderHolder
) : LocalisationAddressUseCase {

    override fun createFlow(params: LocalisationAddressUseCase.Params): Flow<Result<List<LocalisationAddress>>> {
        return placeRepository
            .searchAddresses(params.text)
    }
}

package app.localisation2

import app.address.LocalisationAddressUseCase
import app.address.PlaceRepository
import app.localisation.query.StoreListQuery
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.LocalisationAddress
import kotlinx.coroutines.flow.Flow

/**
 * Searches for stores and addresses matching the search text.
 * When autocomplete is disabled, filters stores by their address name and
 * falls back to the place repository when none match.
 * When autocomplete is enabled, delegates to the place repository.
 */
class StoreSearchUseCase(
    val placeRepository: PlaceRepository,
    private val getAllStoreUseCase: StoreListQuery,
    override val dispatcherProvider: ProviderHolder
) : LocalisationAddressUseCase {

    override fun createFlow(params: LocalisationAddressUseCase.Params): Flow<Result<List<LocalisationAddress>>> {
        val autocompleteDisabled = params.isAutoComplete.not()

        return if (autocompleteDisabled) {
            // enabledOnly is always true here, because this branch runs only when autocomplete is
            // disabled.
            val storeParams = StoreListQuery.StoreListParams(enabledOnly = autocompleteDisabled)
            val storeFlow = getAllStoreUseCase.createFlow(storeParams)

            // Stores are filtered and cut to five first. Either they become addresses, or the
            // search falls back to the place search.
            SearchAddressFlow(
                source = StoreSearchFlow(source = storeFlow, useCase = this, params = params),
                useCase = this,
                params = params
            )
        } else {
            // With autocomplete, place results pass through with no filtering or limit.
            placeRepository.searchAddresses(params.text)
        }
    }
}

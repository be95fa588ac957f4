package delivery.searchzipcode.ui

import androidx.lifecycle.lifecycleScope
import app.ui.model.AddressDetails
import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The addresses matching the text typed in the search field (a zipcode or a street), found by
 * geocoding the text, are listed in the search sheet; picking one looks up the store that
 * delivers there. A failed or empty search clears the list.
 */
internal class AddressSearchHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.isBlank()) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val results = withContext(Dispatchers.IO) {
                runCatching { fragment.geocodeSource.geocode(text).first().results }.getOrNull().orEmpty()
            }
            // Each result on its own, so every matching address keeps its own parts.
            val addresses = results
                .mapNotNull { fragment.geocodeMapper.toAddress(GeocodeDataDto(listOf(it))) }
                .map(::toAddressDetails)
            SavedAddressListHandler(fragment).invoke(addresses)
        }
    }

    private fun toAddressDetails(address: ReverseGeocodeAddress) = AddressDetails(
        name = address.street?.takeIf { it.isNotBlank() } ?: address.address.orEmpty(),
        suburb = address.neighborhood.orEmpty(),
        state = address.state.orEmpty(),
        postcode = address.postalCode.orEmpty(),
        location = address.latLng,
        city = address.city.orEmpty(),
        country = address.country.orEmpty(),
        street = address.street.orEmpty(),
        unit = address.houseNumber.orEmpty(),
        number = address.number.orEmpty(),
        instructions = "",
        addressLine2 = address.subAddress.orEmpty(),
        placeId = address.placeId.orEmpty(),
    )
}

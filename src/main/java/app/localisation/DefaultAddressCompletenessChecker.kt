/*
 * Rule-based checker where each kind of location detail counts as complete only when every
 * required field passes AppHelpers.hasValue; a missing field makes the answer false and never
 * raises an error.
 */
package app.localisation

import app.helpers.ValueHelpers as AppHelpers
import app.ui.model.StoreInfo
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

class DefaultAddressCompletenessChecker : AddressCompletenessChecker {
    /**
     * A null store info is never complete; otherwise address, postcode and state must all
     * have values.
     */
    override fun isLocalisationComplete(storeInfo: StoreInfo?): Boolean {
        return with(storeInfo) {
            this != null && AppHelpers.hasValue(this.address) &&
                    AppHelpers.hasValue(this.postcode) &&
                    AppHelpers.hasValue(this.state)
        }
    }

    /**
     * Six fields must all pass: address, state, region, country, placeId and subAddress; postcode
     * is not checked here.
     */
    override fun isSearchAddressComplete(searchAddress: SearchAddressDetail): Boolean {
        return with(searchAddress) {
            AppHelpers.hasValue(address) && AppHelpers.hasValue(state) && AppHelpers.hasValue(region)
                    && AppHelpers.hasValue(country) && AppHelpers.hasValue(placeId) && AppHelpers.hasValue(subAddress)
        }
    }

    /**
     * Needs address, postal code, country and state, plus a non-null latLng; for example, a full
     * text address with latLng null returns false.
     */
    override fun isReverseGeocodeComplete(reverseGeocodeAddress: ReverseGeocodeAddress): Boolean {
        return with(reverseGeocodeAddress) {
            AppHelpers.hasValue(address) && AppHelpers.hasValue(postalCode) && AppHelpers.hasValue(country)
                    && AppHelpers.hasValue(state) && (latLng != null)
        }
    }
}

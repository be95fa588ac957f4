/*
 * Contract for deciding whether stored, searched or reverse-geocoded location details carry every
 * required field, with each kind judged by its own method.
 */
package app.localisation

import app.ui.model.StoreInfo
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

/**
 * Checks whether location details have all required field.
 *
 */
interface AddressCompletenessChecker {
    fun isLocalisationComplete(storeInfo: StoreInfo?): Boolean
    fun isSearchAddressComplete(searchAddress: SearchAddressDetail): Boolean
    fun isReverseGeocodeComplete(reverseGeocodeAddress: ReverseGeocodeAddress): Boolean
}

/*
 * Contract for converting UI address details into the domain Address model.
 */
package checkout3

import app.ui.model.AddressDetails
import com.talnenor.universal.domain.model.localisation.Address

interface AddressMapper {
    fun toAddress(addressDetails: AddressDetails): Address

}

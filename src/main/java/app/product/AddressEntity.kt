/*
 * Holds one address record: its text parts, an optional map location and a delivery instruction,
 * with id and saveTime fixed and every other field editable and nullable.
 */
package app.product

import com.talnenor.universal.domain.model.localisation.LatLng

data class AddressEntity(
    val id: Int,
    var address: String?,
    var subAddress: String?,
    var postCode: String?,
    var country: String?,
    var state: String?,
    var placeId: String?,
    var location: LatLng?,
    var houseNumber: String?,
    var city: String?,
    var neighborhood: String?,
    var number: String?,
    var street: String?,
    var deliveryInstruction: String?,
    val saveTime: Long,
)

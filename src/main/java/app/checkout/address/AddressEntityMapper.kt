/*
 * Declares the two-way conversion between a domain Address plus its delivery instruction and the
 * stored AddressEntity, read back as SaveAddressDelivery.
 */
package app.checkout.address

import app.product.AddressEntity
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery

interface AddressEntityMapper {
    fun toEntity(deliveryInstruction: String, address: Address): AddressEntity
    fun toDomain(addressEntity: AddressEntity): SaveAddressDelivery
}

/*
 * Copies address fields one by one between the domain Address and the stored AddressEntity, in
 * both directions. Writing adds an id and a save timestamp. Reading drops those two and pairs the
 * rebuilt Address with the stored delivery instruction.
 */
package app.checkout.address

import app.product.AddressEntity
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery

class AddressEntityMapperImpl : AddressEntityMapper {

    /**
     * The id comes from address.hashCode(), so it depends on how Address defines hashCode.
     * saveTime is the wall-clock milliseconds at the moment of the call, so mapping the same
     * address twice gives the same id but different saveTime values.
     */
    override fun toEntity(deliveryInstruction: String, address: Address): AddressEntity {
        return AddressEntity(
            id = address.hashCode(),
            address = address.address,
            subAddress = address.subAddress,
            postCode = address.postCode,
            country = address.country,
            state = address.state,
            placeId = address.placeId,
            location = address.location,
            houseNumber = address.houseNumber,
            city = address.city,
            neighborhood = address.neighborhood,
            number = address.number,
            street = address.street,
            deliveryInstruction = deliveryInstruction,
            saveTime = System.currentTimeMillis()
        )
    }

    /**
     * Neither id nor saveTime reaches the domain result; only the address fields and
     * deliveryInstruction come back.
     */
    override fun toDomain(addressEntity: AddressEntity): SaveAddressDelivery {
        val address = Address(
            address = addressEntity.address,
            subAddress = addressEntity.subAddress,
            postCode = addressEntity.postCode,
            country = addressEntity.country,
            state = addressEntity.state,
            location = addressEntity.location,
            houseNumber = addressEntity.houseNumber,
            city = addressEntity.city,
            neighborhood = addressEntity.neighborhood,
            number = addressEntity.number,
            street = addressEntity.street,
            placeId = addressEntity.placeId
        )

        return SaveAddressDelivery(
            address = address,
            deliveryInstruction = addressEntity.deliveryInstruction
        )
    }
}

package com.talnenor.universal.domain.model.localisation

/**
 * A delivery address with its delivery instruction
 * */
data class SaveAddressDelivery(
    val address: Address,
    val deliveryInstruction: String?
)

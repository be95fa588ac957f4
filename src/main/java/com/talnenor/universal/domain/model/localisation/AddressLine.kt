package com.talnenor.universal.domain.model.localisation

/**
 * An address split into two lines
 * */
data class AddressLine(
    val firstLine: String?,
    val addressLine2: String?,
) {
    /**
     * Null lines become empty text: ("1 High St", null) prints "1 High St, ".
     */
    override fun toString(): String {
        return (firstLine ?: "") + ", " + (addressLine2 ?: "")
    }
}

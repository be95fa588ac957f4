/*
 * Holds a customer's name, email and phone; toString, equals and hashCode are written by hand over
 * these three fields, as a data class would generate them.
 */
package com.talnenor.universal.domain.model

class Customer constructor(
    val name: String,
    val email: String,
    val phone: Phone
) {
    override fun toString(): String {
        return "Customer(name=$name, email=$email, phone=$phone)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Customer) return false

        if (name != other.name) return false
        if (email != other.email) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual multiplier of 31, in the same order that
        // equals compares them.
        var result = name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }
}

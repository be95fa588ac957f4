/*
 * Holds whether the customer is returning, which is true when not given.
 */
package com.talnenor.universal.domain.model

data class CustomerStatus(
    val isReturn: Boolean = true
)

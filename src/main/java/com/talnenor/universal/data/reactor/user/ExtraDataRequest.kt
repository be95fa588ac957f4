/*
 * Carries two required text values with no defaults. Data-class equality compares both of them.
 */
package com.talnenor.universal.data.reactor.user

data class ExtraDataRequest(
    val blockNo: String,
    val unitNo: String
)

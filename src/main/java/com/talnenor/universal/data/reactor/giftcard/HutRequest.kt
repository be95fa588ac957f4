/*
 * Store identity with a nullable ID and sector and a required test flag.
 */
package com.talnenor.universal.data.reactor.giftcard

data class HutRequest(
    val id: String?,
    val sector: String?,
    val isTest: Boolean
)

/*
 * Links a transaction id to its deals; neither field may be null.
 */
package com.talnenor.universal.domain.model.orderhistory

data class OrderHistory(
    val transactionId: String,
    val deals: List<Deal>,
)

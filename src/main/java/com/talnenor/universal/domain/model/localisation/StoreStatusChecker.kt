/*
 * Decides whether a status summary permits a given order timing and disposition.
 */
package com.talnenor.universal.domain.model.localisation

interface StoreStatusChecker {
    fun isAvailable(summary: StoreStatusSummary, dispositionWhen: String, dispositionType: String): Boolean
}

/*
 * Holds a nullable customer status that can be set, reset and checked for presence.
 */
package app.store

import com.talnenor.universal.domain.model.CustomerStatus

interface CustomerStatusStore {
    fun setCustomerStatus(customerStatus: CustomerStatus?)

    fun resetCustomerStatus()

    fun isCustomerStatusSet(): Boolean
}

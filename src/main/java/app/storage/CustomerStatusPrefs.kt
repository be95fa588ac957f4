/*
 * Stores one CustomerStatus under a single preference key through PreferenceDelegate and reports
 * whether that status marks a returning customer.
 */
package app.storage

import android.content.SharedPreferences
import app.store.CustomerStatusStore
import com.talnenor.universal.domain.model.CustomerStatus
import data.prefs.PreferenceDelegate
import extensions.orDefault

class CustomerStatusPrefs(
    prefs: SharedPreferences
) : CustomerStatusStore {
    private var customerStatusPrefs: CustomerStatus? by PreferenceDelegate(
        "pref_user_status",
        CustomerStatusTypeToken().type,
        prefs
    )

    override fun isCustomerStatusSet(): Boolean {
        // A missing status, or a null isReturn, counts as not set.
        return customerStatusPrefs?.isReturn.orDefault(false)
    }

    override fun resetCustomerStatus() {
        customerStatusPrefs = null
    }

    override fun setCustomerStatus(customerStatus: CustomerStatus?) {
        customerStatusPrefs = customerStatus
    }
}

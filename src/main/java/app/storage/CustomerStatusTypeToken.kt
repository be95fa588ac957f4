/*
 * Captures the CustomerStatus type for the preference delegate.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.CustomerStatus

class CustomerStatusTypeToken: TypeToken<CustomerStatus>()

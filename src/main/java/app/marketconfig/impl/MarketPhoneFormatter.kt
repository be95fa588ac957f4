/*
 * Formats a phone as prefix, a space, then number. getPhonePrefixes always returns one element,
 * which is the configured prefix or an empty string when the config or prefix is null.
 */
package app.marketconfig.impl

import app.marketconfig.api.PhoneFormatter
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.Phone

class MarketPhoneFormatter(private val marketConfig: MarketConfig?) : PhoneFormatter {
    override fun format(phone: Phone?): String {
        return "${phone?.prefix} ${phone?.phoneNumber}"
    }

    override fun getPhonePrefixes(): List<String> {
        val prefix = marketConfig?.phonePrefix.orEmpty()
        return listOf(prefix)
    }
}

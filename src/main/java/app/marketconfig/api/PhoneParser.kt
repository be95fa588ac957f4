package app.marketconfig.api

import com.talnenor.universal.domain.model.Phone

/**
 * Splits raw phone text into a market prefix and number.
 */
interface PhoneParser {
    fun parse(value: String): Phone
}

/*
 * Splits raw input into the market prefix and the remainder. For example, prefix +44 and input
 * +447700900 give Phone(+44, 7700900); every occurrence of the prefix is removed.
 */
package app.marketconfig.impl

import app.marketconfig.api.PhoneParser
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.Phone

class MarketPhoneParser(private val marketConfig: MarketConfig?) : PhoneParser {
    override fun parse(value: String): Phone {
        val prefix = marketConfig?.phonePrefix.orEmpty()
        return Phone(prefix, value.replace(marketConfig?.phonePrefix.orEmpty(), ""))
    }
}

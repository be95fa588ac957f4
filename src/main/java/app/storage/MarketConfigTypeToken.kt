/*
 * Captures the MarketConfig type for the preference delegate.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.MarketConfig

class MarketConfigTypeToken : TypeToken<MarketConfig>()

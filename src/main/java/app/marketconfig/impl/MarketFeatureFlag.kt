/*
 * Enabled is the negation of disableCheckoutManualInput; a missing config or field defaults it to
 * true, so the flag reads false.
 */
package app.marketconfig.impl

import extensions.orDefault
import app.marketconfig.api.FeatureFlag
import com.talnenor.universal.domain.model.MarketConfig

class MarketFeatureFlag(val marketConfig: MarketConfig?) : FeatureFlag {
    override fun isEnabled(): Boolean = marketConfig?.disableCheckoutManualInput.orDefault(true)
        .not()
}

/*
 * Turns a market config, which may be null, into sign-in UI state, and any error into a
 * displayable message.
 */
package login2

import app.ui.model.MessageUi
import app.ui.model.SignInUi
import com.talnenor.universal.domain.model.MarketConfig

interface SignInMapper {
    fun mapMarketConfig(marketConfig: MarketConfig?): SignInUi
    fun mapError(e: Throwable): MessageUi
}
